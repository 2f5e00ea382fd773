package com.zallalix.forum.activity.My.identification

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * Stand-in for the face recognition screen (a camera liveness capture, a device the project does
 * not rebuild). It shows the action the user is asked to do ("actionStr" from
 * IdentificationInfoActivity); no video is recorded, so no face-auth is sent from here.
 */
class MyFaceRecognitionActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            gravity = Gravity.CENTER
            text = intent.getStringExtra("actionStr")
        })
    }
}
