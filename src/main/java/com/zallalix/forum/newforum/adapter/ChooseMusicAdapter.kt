/*
 * Lists songs to pick from, either stored history from DataStore.listSongs or local audio from
 * LocalSongLoader; each reload replaces the whole list and redraws every row. Rows show the title,
 * a singer-title line and the duration. A tap hands the song to the MusicChoosedListener only if
 * its file still exists. Without setMusicLisener, taps on existing files do nothing.
 */
package com.zallalix.forum.newforum.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.zallalix.forum.R
import com.zallalix.forum.util.LocalSongLoader
import com.cyrofen.base.BaseView
import com.miterix.dbhelper.model.SongEntity

import app.util.DirectoryUtils
import app.util.date.DateUtils
import app.data.DataStore

class ChooseMusicAdapter(var mContext: Context) :RecyclerView.Adapter<ChooseMusicAdapter.ChooseMusicHolder>() {

    /**
     * Set to an empty list in init so getItemCount is 0 before either update method runs.
     */
    private var songs:ArrayList<SongEntity>? = null
    private var listener:MusicChoosedListener? = null

    init{
        this.songs = ArrayList()
    }
    fun setMusicLisener(listener:MusicChoosedListener){
        this.listener = listener
    }

    fun updateHistroySongs(){
        this.songs = DataStore.listSongs() as ArrayList<SongEntity>?
        notifyDataSetChanged()
    }
    fun updateLocalSongs(){
        // Asks the media scanner to scan the external storage root; with no callback passed, the
        // load below does not wait for the scan.
        MediaScannerConnection.scanFile(mContext, arrayOf<String>(Environment.getExternalStorageDirectory().absolutePath), null ,null);
        this.songs = LocalSongLoader.loadLocalSongs(mContext)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if(songs.isNullOrEmpty()) 0 else songs!!.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ChooseMusicHolder, position: Int) {
        val song = songs!![position]
        holder.tvMusicName.text = "" + song.title
        holder.tvMusicDesc.text = song.singer + "-" + song.title
        // Duration is widened to Long and rendered with the pattern mm:ss.
        holder.tvTime.text = DateUtils.formatTimestamp(song.duration.toLong(), "mm:ss")
        // Both branches are needed because a recycled holder may still carry GONE from being the
        // last row earlier.
        if (position == songs!!.size -1) {
            holder.divider.visibility = View.GONE
        } else {
            holder.divider.visibility = View.VISIBLE
        }

        //返回内容
        holder.itemView.setOnClickListener {
            // Existence is checked at tap time since the file may be removed after the list
            // loaded; a missing file shows a toast instead.
            if(DirectoryUtils.fileExists(song.filePath)){
                listener?.musicChoose(song)
            }else{
                Toast.makeText(mContext,"该文件已被删除，请选择其他文件",Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseMusicHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_music_info,parent,false)
        return ChooseMusicHolder(view)
    }

    /**
     * Finds its four views once in the constructor through BaseView.getView, so binding only sets
     * their contents.
     */
    class ChooseMusicHolder :BaseView{
        var tvMusicName:TextView
        var tvMusicDesc:TextView
        var divider:View
        var tvTime:TextView

        constructor(view: View):super(view){
            tvMusicName = getView(R.id.tv_music_name) as TextView
            tvMusicDesc = getView(R.id.tv_music_desc) as TextView
            divider = getView(R.id.divider) as View
            tvTime = getView(R.id.tv_time) as TextView
        }
    }

    interface MusicChoosedListener{
        fun musicChoose(song: SongEntity)
    }

}
