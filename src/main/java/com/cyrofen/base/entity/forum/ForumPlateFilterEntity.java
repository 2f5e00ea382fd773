package com.cyrofen.base.entity.forum;

import java.io.Serializable;

public class ForumPlateFilterEntity implements Serializable {
}
