package unnamed;

public class AutoBotThread extends Thread
{
   public static long lastTeleportTime;
   
   public AutoBotThread() {
      CheatManager.vitri[21] = new PlayerPosition(484, 336);
      CheatManager.vitri[22] = new PlayerPosition(200, 336);
      CheatManager.vitri[23] = new PlayerPosition(445, 336);
   }
   
   @Override
   public void run() {
      while (true) {
         CheatManager.mobUpdater.update();
         Player.getMyChar().speed = CheatManager.hackGiay;
         if (CheatManager.TanSat) {
            this.TanSat();
         }
         if (CheatManager.autoRevive) {
            this.autoRevive();
         }
         if (CheatManager.tranhBoss && Player.getMyChar().mobFocus != null) {
            this.neBoss();
         }
         if (CheatManager.hideItems) {
            Game.items.removeAllElements();
         }
         try {
            Thread.sleep(10L);
         }
         catch (Exception ex) {}
      }
   }
   
   public void autoRevive() {
      if (Player.getMyChar().hp <= 0) {
         Network.getInstance().revive();
         CheatManager.Sleep(2000L);
      }
   }
   
   public void TanSat() {
      for (int i = 0; i < Game.mobs.size(); ++i) {
         final Mob mob = (Mob)Game.mobs.elementAt(i);
         if (this.isTargetFree() && mob != null && mob.levelBoss != 1 && Player.getMyChar().mobFocus != mob && this.matchesName(mob.getTemplate().name) && mob.equals(this.nearestMob())) {
            Player.getMyChar().mobFocus = mob;
         }
      }
   }
   
   public void neBoss() {
      for (int i = 0; i < Game.mobs.size(); ++i) {
         final Mob mob = (Mob)Game.mobs.elementAt(i);
         if (mob.equals(Player.getMyChar().mobFocus) && mob.levelBoss == 1) {
            mob.y = 10000;
         }
      }
   }
   
   public void svMove() {
      if (Game.mobs.size() > 0) {
         final Mob mob = (Mob)Game.mobs.lastElement();
         if (!mob.getTemplate().name.equals("M\u1ed9c nh\u00e2n")) {
            CheatManager.mob = mob;
         }
      }
   }
   
   public void goBack() {
      if (CheatManager.goBackMode == 2) {
         if (Player.getMyChar().hp <= 0) {
            Network.getInstance().returnHome();
            CheatManager.Sleep(2000L);
         }
         if (CheatManager.vitri[GameMap.mapId] != null) {
            this.delAll();
            CheatManager.hackGiay = 20;
         }
         else {
            CheatManager.hackGiay = 10;
         }
         if (CheatManager.vitri[GameMap.mapId] != null && CheatManager.now() - AutoBotThread.lastTeleportTime >= 3000L) {
            CheatManager.Sleep(500L);
            CheatManager.teleport(CheatManager.vitri[GameMap.mapId].x + 20, CheatManager.vitri[GameMap.mapId].y);
            AutoBotThread.lastTeleportTime = CheatManager.now();
         }
         if (!Game.isBlocked() && (Player.getMyChar().getNpcFocus() != null || Player.getMyChar().getItemFocus() != null)) {
            CheatManager.clearFocus();
            main.GameCanvas.getInstance().keyPressed(-5);
            CheatManager.Sleep(1000L);
            AutoBotThread.lastTeleportTime = CheatManager.now();
         }
      }
   }
   
   public void delAll() {
      Game.entities.removeAllElements();
      Game.items.removeAllElements();
      Game.mobs.removeAllElements();
      Game.others.removeAllElements();
   }
   
   public boolean isTargetFree() {
      return Player.getMyChar().mobFocus == null || Player.getMyChar().mobFocus.hp <= 0;
   }
   
   public boolean matchesName(final String name) {
      return name.equals(CheatManager.mobName) || CheatManager.mobName == null;
   }
   
   public Mob nearestMob() {
      Mob mob = new Mob();
      mob.x = 9000;
      mob.y = 9000;
      for (int i = 0; i < Game.mobs.size(); ++i) {
         final Mob candidate = (Mob)Game.mobs.elementAt(i);
         if (AutoHuntThread.distance(Player.getMyChar().x, Player.getMyChar().y, candidate.x, candidate.y) <= AutoHuntThread.distance(Player.getMyChar().x, Player.getMyChar().y, mob.x, mob.y) && this.matchesName(candidate.getTemplate().name)) {
            mob = candidate;
         }
      }
      return mob;
   }
   
   static {
      AutoBotThread.lastTeleportTime = 0L;
   }
}
