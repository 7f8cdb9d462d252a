// Stand-in for the vendor SDK's closed code: see the class comment below.
package com.baijiayun.playback.dataloader;

import com.baijiayun.livebase.context.LPError;
import com.baijiayun.playback.bean.models.LPCommentDataModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import io.reactivex.Observable;

/**
 * Stand-in for the vendor's comment server, behind PlayerDataLoader: users by login token, each
 * video's comments (pinned ones first, then newest first) and who likes them. Every request names
 * its user with "Bearer " and a login token; an unknown token is refused.
 */
class CommentBackend {
    private final Map<String, String> users = new HashMap<>();
    private final Map<String, List<Comment>> videoComments = new HashMap<>();
    private int lastId;

    private static class Comment {
        String id;
        String name;
        String avatar;
        String text;
        String time;
        boolean top;
        final Set<String> likers = new HashSet<>();
    }

    void putUser(String token, String name) {
        users.put(token, name);
    }

    void putComment(String videoId, LPCommentDataModel.LPCommentItemModel item) {
        Comment comment = newComment(item.name, item.avatar, item.comment, item.updateTime);
        comment.top = item.isTop;
        item.id = comment.id;
        comments(videoId).add(comment);
    }

    Observable<LPCommentDataModel> page(String authorization, String videoId, int page, int pageSize) {
        String user = user(authorization);
        if (user == null) {
            return refused();
        }
        List<Comment> ordered = new ArrayList<>();
        for (Comment comment : comments(videoId)) {
            if (comment.top) {
                ordered.add(comment);
            }
        }
        for (Comment comment : comments(videoId)) {
            if (!comment.top) {
                ordered.add(comment);
            }
        }
        LPCommentDataModel model = new LPCommentDataModel();
        model.total = ordered.size();
        for (int i = (page - 1) * pageSize; i < Math.min(ordered.size(), page * pageSize); i++) {
            Comment comment = ordered.get(i);
            LPCommentDataModel.LPCommentItemModel item = new LPCommentDataModel.LPCommentItemModel();
            item.id = comment.id;
            item.name = comment.name;
            item.avatar = comment.avatar;
            item.comment = comment.text;
            item.updateTime = comment.time;
            item.isTop = comment.top;
            item.isLike = comment.likers.contains(user);
            item.currentUserComment = comment.name.equals(user);
            model.comments.add(item);
        }
        return Observable.just(model);
    }

    Observable<Boolean> post(String authorization, String videoId, String text, String avatar) {
        String user = user(authorization);
        if (user == null) {
            return refused();
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date());
        comments(videoId).add(0, newComment(user, avatar, text, time));
        return Observable.just(true);
    }

    Observable<Boolean> like(String authorization, String videoId, String commentId, boolean like) {
        String user = user(authorization);
        if (user == null) {
            return refused();
        }
        Comment comment = find(videoId, commentId);
        if (comment == null) {
            return notFound(commentId);
        }
        if (like) {
            comment.likers.add(user);
        } else {
            comment.likers.remove(user);
        }
        return Observable.just(true);
    }

    Observable<Boolean> delete(String authorization, String videoId, String commentId) {
        String user = user(authorization);
        if (user == null) {
            return refused();
        }
        Comment comment = find(videoId, commentId);
        if (comment == null) {
            return notFound(commentId);
        }
        if (!comment.name.equals(user)) {
            return Observable.error(new LPError(403, "only the author may delete comment " + commentId));
        }
        comments(videoId).remove(comment);
        return Observable.just(true);
    }

    private Comment newComment(String name, String avatar, String text, String time) {
        Comment comment = new Comment();
        comment.id = String.valueOf(++lastId);
        comment.name = name;
        comment.avatar = avatar;
        comment.text = text;
        comment.time = time;
        return comment;
    }

    private List<Comment> comments(String videoId) {
        List<Comment> comments = videoComments.get(videoId);
        if (comments == null) {
            comments = new ArrayList<>();
            videoComments.put(videoId, comments);
        }
        return comments;
    }

    private Comment find(String videoId, String commentId) {
        for (Comment comment : comments(videoId)) {
            if (comment.id.equals(commentId)) {
                return comment;
            }
        }
        return null;
    }

    private String user(String authorization) {
        String prefix = "Bearer ";
        return authorization.startsWith(prefix) ? users.get(authorization.substring(prefix.length())) : null;
    }

    private static <T> Observable<T> refused() {
        return Observable.error(new LPError(401, "login token refused"));
    }

    private static <T> Observable<T> notFound(String commentId) {
        return Observable.error(new LPError(404, "comment " + commentId + " not found"));
    }
}
