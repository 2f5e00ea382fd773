package com.cyrofen.base.entity.event.pai;

public class RewardSuccessEvent {
}
