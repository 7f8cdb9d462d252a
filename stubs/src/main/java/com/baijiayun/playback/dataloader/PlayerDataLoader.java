// Stand-in for the vendor SDK's closed code: see the class comment below.
package com.baijiayun.playback.dataloader;

import android.content.Context;

import com.baijiayun.livebase.context.LPError;
import com.baijiayun.playback.util.PBJsonUtils;
import com.baijiayun.videoplayer.bean.AlbumInfoModel;
import com.baijiayun.videoplayer.bean.AlbumPlayInfoModel;
import com.baijiayun.playback.bean.models.LPCommentDataModel;
import com.baijiayun.videoplayer.bean.VideoItem;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * Stand-in for the vendor's data loader and the servers behind it: an in-memory back end. It serves
 * what the caller put there; a request for anything else fails, as the server answers.
 */
public class PlayerDataLoader {
    private static PlayerDataLoader instance;
    private final Map<Long, VideoItem> videos = new HashMap<>();
    private final Map<String, List<AlbumInfoModel>> albums = new HashMap<>();
    /**
     * Album number, then video id, to the token that plays the video within the album.
     */
    private final Map<String, Map<Long, String>> albumPlayTokens = new HashMap<>();
    private final CommentBackend commentBackend = new CommentBackend();

    public static synchronized PlayerDataLoader getInstance(Context context) {
        if (instance == null) {
            instance = new PlayerDataLoader();
        }
        return instance;
    }

    /**
     * Puts a video on the back end, replacing one with the same id.
     */
    public void putVideo(VideoItem videoItem) {
        videos.put(videoItem.videoId, videoItem);
    }

    public Observable<VideoItem> getLoadVideoInfoObservable(long videoId, String token, String extra, boolean preload) {
        VideoItem videoItem = videos.get(videoId);
        if (videoItem == null) {
            return Observable.error(new LPError(404, "video " + videoId + " not found"));
        }
        return Observable.just(videoItem);
    }

    /**
     * Puts an album's video list on the back end, replacing the album with the same number.
     */
    public void putAlbum(String albumNo, List<AlbumInfoModel> list) {
        albums.put(albumNo, new ArrayList<>(list));
    }

    /**
     * Puts the token that plays a video of an album.
     */
    public void putAlbumPlayToken(String albumNo, long videoId, String playerToken) {
        Map<Long, String> tokens = albumPlayTokens.get(albumNo);
        if (tokens == null) {
            tokens = new HashMap<>();
            albumPlayTokens.put(albumNo, tokens);
        }
        tokens.put(videoId, playerToken);
    }

    public Observable<List<AlbumInfoModel>> getObservableOfAlbumInfoVideoList(String albumNo) {
        List<AlbumInfoModel> list = albums.get(albumNo);
        if (list == null) {
            return Observable.error(new LPError(404, "album " + albumNo + " not found"));
        }
        // a new copy each time, as a server's answer
        List<AlbumInfoModel> answer = PBJsonUtils.gson.fromJson(PBJsonUtils.gson.toJson(list),
                new TypeToken<List<AlbumInfoModel>>() {}.getType());
        return Observable.just(answer);
    }

    public Observable<AlbumPlayInfoModel> getObservableOfPlayInfoByAlbum(String albumNo, String vid) {
        Map<Long, String> tokens = albumPlayTokens.get(albumNo);
        long videoId = Long.parseLong(vid);
        String token = tokens == null ? null : tokens.get(videoId);
        if (token == null) {
            return Observable.error(new LPError(404, "video " + vid + " not in album " + albumNo));
        }
        return Observable.just(new AlbumPlayInfoModel(videoId, token));
    }

    /**
     * Lets a login token in as the named user for the comment calls.
     */
    public void putCommentUser(String token, String name) {
        commentBackend.putUser(token, name);
    }

    /**
     * Puts a comment after the video's others; its name, avatar, comment, updateTime and isTop are
     * kept and its id is set.
     */
    public void putComment(String videoId, LPCommentDataModel.LPCommentItemModel item) {
        commentBackend.putComment(videoId, item);
    }

    public Observable<LPCommentDataModel> getVideoCommentList(String authorization, String videoId, int page, int pageSize) {
        return commentBackend.page(authorization, videoId, page, pageSize);
    }

    public Observable<Boolean> postComment(String authorization, String videoId, String comment, String avatar) {
        return commentBackend.post(authorization, videoId, comment, avatar);
    }

    public Observable<Boolean> likeComment(String authorization, String videoId, String commentId, boolean isLike) {
        return commentBackend.like(authorization, videoId, commentId, isLike);
    }

    public Observable<Boolean> deleteComment(String authorization, String videoId, String commentId) {
        return commentBackend.delete(authorization, videoId, commentId);
    }
}
