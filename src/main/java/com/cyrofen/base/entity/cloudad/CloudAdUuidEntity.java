package com.cyrofen.base.entity.cloudad;

public class CloudAdUuidEntity {
}
