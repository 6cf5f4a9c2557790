package unnamed;

public class AutoBuffThread extends Thread
{
   @Override
   public void run() {
      while (CheatManager.autoBuff) {
         if (Timing.healInterval == 0L) {
            if (Player.getMyChar().hp < CheatManager.minHp || Player.getMyChar().mp < CheatManager.minKi) {
               Game.getInstance().heal();
               CheatManager.Sleep(200L);
            }
         }
         else if (Timing.healInterval > 0L && Player.getMyChar().hp > 0) {
            Game.getInstance().heal();
            CheatManager.Sleep(Timing.healInterval);
         }
      }
   }
}
