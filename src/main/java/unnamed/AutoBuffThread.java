package unnamed;

public class AutoBuffThread extends Thread
{
   @Override
   public void run() {
      while (CheatManager.autoBuff) {
         if (Timing.healInterval == 0L) {
            if (Player.getMe().hp < CheatManager.minHp || Player.getMe().mp < CheatManager.minKi) {
               Game.getInstance().heal();
               CheatManager.Sleep(200L);
            }
         }
         else if (Timing.healInterval > 0L && Player.getMe().hp > 0) {
            Game.getInstance().heal();
            CheatManager.Sleep(Timing.healInterval);
         }
      }
   }
}
