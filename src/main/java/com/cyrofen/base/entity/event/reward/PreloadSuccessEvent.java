package com.cyrofen.base.entity.event.reward;

public class PreloadSuccessEvent {
}
