package unnamed;

public class AutoBuffThread extends Thread
{
   @Override
   public void run() {
      while (CheatManager.autoBuff) {
         if (Timing.tab == 0L) {
            if (Player.getMe().hp < CheatManager.hp || Player.getMe().mp < CheatManager.ki) {
               Game.getInstance().heal();
               CheatManager.Sleep(200L);
            }
         }
         else if (Timing.tab > 0L && Player.getMe().hp > 0) {
            Game.getInstance().heal();
            CheatManager.Sleep(Timing.tab);
         }
      }
   }
}
