package com.cyrofen.base.entity;

public class Video_Reply_Parmer_Entity {
}
