package com.baijiayun.playback.bean.models.imodels;

/**
 * Stand-in for the vendor SDK's notice type, as the playback room announces it.
 */
public interface IAnnouncementModel {
}
