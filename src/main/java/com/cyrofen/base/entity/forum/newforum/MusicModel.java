package com.cyrofen.base.entity.forum.newforum;

public class MusicModel {
}
