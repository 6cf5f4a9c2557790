package unnamed;

public class AutoHuntThread extends Thread
{
   public static double distance(final int x1, final int y1, final int x2, final int y2) {
      return Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
   }
   
   @Override
   public void run() {
      while (CheatManager.autoNhat) {
         if (Game.items.size() < 10) {
            CheatManager.Sleep(100L);
         }
         else {
            CheatManager.Sleep(1000L);
         }
         synchronized (Game.items) {
            for (int i = 0; i < Game.items.size(); ++i) {
               final Pickup pickup = (Pickup)Game.items.elementAt(i);
               if (pickup != null && distance(Player.getMyChar().x, Player.getMyChar().y, pickup.x, pickup.y) <= CheatManager.pickupRange) {
                  Network.getInstance().pickItem(pickup.id);
               }
            }
         }
      }
   }
}
