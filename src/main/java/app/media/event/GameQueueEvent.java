/*
 * EventBus payload telling HistoryFragment whether a game, given by its string id, is queued.
 */
package app.media.event;

/**
 * 游戏队列状态事件
 */
public class GameQueueEvent {
    public String gameId="";
    public boolean queued=false;
}
