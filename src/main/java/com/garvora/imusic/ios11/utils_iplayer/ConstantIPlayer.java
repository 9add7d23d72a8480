package com.garvora.imusic.ios11.utils_iplayer;

/**
 * Values here are matched as plain strings. Senders and receivers must use the same string, and
 * changing a stored key's value makes earlier saved values unreadable.
 */
public class ConstantIPlayer {

  /* Link tìm kiếm lời dựa vào tiêu đề của bài */
  public static final String LINK_SEARCH_LYRICS = "https://www.musixmatch.com/search/";
  /* Link gốc của trang kết quả tìm kiếm lời */
  public static final String LINK_RESULT_SEARCH = "https://www.musixmatch.com/";
  /* tên file ghi đánh giá ứng dụng */
  public static final String PREFERENCES = "preferences";
  /* Khóa ghi đánh giá ứng dụng */
  public static final String RATE = "rate";
  /* khóa lưu chỉ mục bài hát trong playlist */
  public static final String KEY_FIST = "key_fist";
  /* khóa lưu trạng bắt đầu phát view dữ liệu */
  public static final String KEY_WAVE = "key_wave";
  /* khóa lưu trạng bắt đầu phát âm thanh activity visualizer */
  public static final String KEY_PLAY = "key_play";
  /* khóa chuyển bài tiếp theo */
  public static final String KEY_NEXT = "key_next";
  /* khóa quay lại bài trước */
  public static final String KEY_PRE = "key_pre";
  /* khóa lưu tín hiệu để thoát hoàn toàn khỏi ứng dụng */
  public static final String KEY_CLOSE = "key_close";
  /* khóa lưu tín hiệu để update bài hát theo thanh seekbar */
  public static final String KEY_SEEK = "key_seek";
  /* mã kết quả báo cập nhật lại danh sách playlist */
  public static final int KEY_RESULT_NEW_PLAYLIST = 1;
  /* khóa kết quả cập nhật lại danh sách playlist từ danh sách bài hát */
  public static final String KEY_RESULT_ITEM_LIST = "key_result_item_list";
  /* khóa xác định viêc cập nhật lại danh mục bài hát trong playlist */
  public static final String KEY_UPDATE_PLAYLIST = "key_update_playlist";
  /* tác vụ cập nhật lại services */
  public static final String ACTION_UPDATE = "action_update";
  /* tác vụ cập nhật seek */
  public static final String ACTION_UPDATE_SEEK = "action_update_seek";
  /* tác vụ cập nhật nút play */
  public static final String ACTION_UPDATE_PLAY = "action_update_play";
  /* tác vụ cập nhật wave */
  public static final String ACTION_UPDATE_WAVE = "action_update_wave";
  /* khóa ngẫu nhiên */
  public static final String KEY_SHUFFLE = "key_shuffle";
  /* khóa danh sách phát */
  public static final String KEY_PLAYLIST = "key_playlist";
}
