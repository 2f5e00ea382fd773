package com.zallalix.forum.activity
