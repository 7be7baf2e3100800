/*
 * Moves a killer up the GunGame weapon ladder when they kill a player on GameListener's in-game
 * list, using the Minecraft experience level as the step counter. Each kill raises the killer's
 * level by one, and the new level then picks a loadout. Levels 0 to 11 empty the armor and
 * inventory and hand out a fixed kit; above 11, one egg is added per kill. The victim's level is
 * set back to 0 by GameListener's death handler on the same event.
 */
package Listener;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;

public class Items implements Listener {
    @EventHandler
    public void Item(PlayerDeathEvent e){
        // Null when no player caused the death; then nobody gets a new loadout.
        Player k = e.getEntity().getKiller();
        // The victim, whose name decides whether this death counts.
        Player p = e.getEntity().getPlayer();

        // Only the victim's membership in the list is checked, not the killer's.
        if(k != null && GameListener.ingame.contains(p.getName())) {
            // The level is raised before branching, so the branch matches the level just reached.
            // A killer at 4 moves to 5 and gets a stone sword, a bow and 5 arrows.
            k.setLevel(k.getLevel()+1);
            if (k.getLevel() == 0) {
                // Armor slots are emptied one by one, then the main inventory, so nothing from the
                // previous kit stays.
                k.getInventory().setHelmet(null);
                k.getInventory().setChestplate(null);
                k.getInventory().setLeggings(null);
                k.getInventory().setBoots(null);
                k.getInventory().clear();
                // Level 0 kit: a wooden axe alone.
                k.getInventory().addItem(new ItemStack(Material.WOOD_AXE, 1));
                // Lowers the durability value of whatever sits in the selected slot after the new
                // items were added, by 10.
                k.getItemInHand().setDurability((short) (k.getItemInHand().getDurability() - 10));
            } else if (k.getLevel() == 1) {
                k.getInventory().setHelmet(null);
                k.getInventory().setChestplate(null);
                k.getInventory().setLeggings(null);
                k.getInventory().setBoots(null);
                k.getInventory().clear();
                k.getInventory().addItem(new ItemStack(Material.WOOD_SWORD, 1));
                k.getInventory().addItem(new ItemStack(Material.BOW));
                // An ItemStack built without an amount holds one item, so level 1 gets a single
                // arrow. From level 1 to 9 the arrow count equals the level.
                k.getInventory().addItem(new ItemStack(Material.ARROW));
                k.getItemInHand().setDurability((short) (k.getItemInHand().getDurability() - 10));
            } else if (k.getLevel() == 2) {
                k.getInventory().setHelmet(null);
                k.getInventory().setChestplate(null);
                k.getInventory().setLeggings(null);
                k.getInventory().setBoots(null);
                k.getInventory().clear();
                // Even levels from 2 to 8 give axes and odd levels give swords, climbing gold,
                // stone, iron, diamond, each with one bow.
                k.getInventory().addItem(new ItemStack(Material.GOLD_AXE, 1));
                k.getInventory().addItem(new ItemStack(Material.BOW));
                k.getInventory().addItem(new ItemStack(Material.ARROW, 2));
                k.getItemInHand().setDurability((short) (k.getItemInHand().getDurability() - 10));
            } else if (k.getLevel() == 3) {
                k.getInventory().setHelmet(null);
                k.getInventory().setChestplate(null);
                k.getInventory().setLeggings(null);
                k.getInventory().setBoots(null);
                k.getInventory().clear();
                k.getInventory().addItem(new ItemStack(Material.GOLD_SWORD, 1));
                k.getInventory().addItem(new ItemStack(Material.BOW));
                k.getInventory().addItem(new ItemStack(Material.ARROW, 3));
                k.getItemInHand().setDurability((short) (k.getItemInHand().getDurability() - 10));
            } else if (k.getLevel() == 4) {
                k.getInventory().setHelmet(null);
                k.getInventory().setChestplate(null);
                k.getInventory().setLeggings(null);
                k.getInventory().setBoots(null);
                k.getInventory().clear();
                // Level 4: stone axe, bow and 4 arrows.
                k.getInventory().addItem(new ItemStack(Material.STONE_AXE, 1));
                k.getInventory().addItem(new ItemStack(Material.BOW));
                k.getInventory().addItem(new ItemStack(Material.ARROW, 4));
                k.getItemInHand().setDurability((short) (k.getItemInHand().getDurability() - 10));
            } else if (k.getLevel() == 5) {
                k.getInventory().setHelmet(null);
                k.getInventory().setChestplate(null);
                k.getInventory().setLeggings(null);
                k.getInventory().setBoots(null);
                k.getInventory().clear();
                k.getInventory().addItem(new ItemStack(Material.STONE_SWORD, 1));
                k.getInventory().addItem(new ItemStack(Material.BOW));
                k.getInventory().addItem(new ItemStack(Material.ARROW, 5));
                k.getItemInHand().setDurability((short) (k.getItemInHand().getDurability() - 10));
            } else if (k.getLevel() == 6) {
                k.getInventory().setHelmet(null);
                k.getInventory().setChestplate(null);
                k.getInventory().setLeggings(null);
                k.getInventory().setBoots(null);
                k.getInventory().clear();
                // Level 6: iron axe, bow and 6 arrows.
                k.getInventory().addItem(new ItemStack(Material.IRON_AXE, 1));
                k.getInventory().addItem(new ItemStack(Material.BOW));
                k.getInventory().addItem(new ItemStack(Material.ARROW, 6));
                k.getItemInHand().setDurability((short) (k.getItemInHand().getDurability() - 10));
            } else if (k.getLevel() == 7) {
                k.getInventory().setHelmet(null);
                k.getInventory().setChestplate(null);
                k.getInventory().setLeggings(null);
                k.getInventory().setBoots(null);
                k.getInventory().clear();
                k.getInventory().addItem(new ItemStack(Material.IRON_SWORD, 1));
                k.getInventory().addItem(new ItemStack(Material.BOW));
                k.getInventory().addItem(new ItemStack(Material.ARROW, 7));
                k.getItemInHand().setDurability((short) (k.getItemInHand().getDurability() - 10));
            } else if (k.getLevel() == 8) {
                k.getInventory().setHelmet(null);
                k.getInventory().setChestplate(null);
                k.getInventory().setLeggings(null);
                k.getInventory().setBoots(null);
                k.getInventory().clear();
                // Level 8: diamond axe, bow and 8 arrows.
                k.getInventory().addItem(new ItemStack(Material.DIAMOND_AXE, 1));
                k.getInventory().addItem(new ItemStack(Material.BOW));
                k.getInventory().addItem(new ItemStack(Material.ARROW, 8));
                k.getItemInHand().setDurability((short) (k.getItemInHand().getDurability() - 10));
            } else if (k.getLevel() == 9) {
                k.getInventory().setHelmet(null);
                k.getInventory().setChestplate(null);
                k.getInventory().setLeggings(null);
                k.getInventory().setBoots(null);
                k.getInventory().clear();
                // Level 9, the last kit with a bow: diamond sword and 9 arrows.
                k.getInventory().addItem(new ItemStack(Material.DIAMOND_SWORD, 1));
                k.getInventory().addItem(new ItemStack(Material.BOW));
                k.getInventory().addItem(new ItemStack(Material.ARROW, 9));
                k.getItemInHand().setDurability((short) (k.getItemInHand().getDurability() - 10));
            }else if (k.getLevel() == 10) {
                k.getInventory().setHelmet(null);
                k.getInventory().setChestplate(null);
                k.getInventory().setLeggings(null);
                k.getInventory().setBoots(null);
                k.getInventory().clear();
                // From level 10 no bow or arrows are given, only the single item of each kit.
                k.getInventory().addItem(new ItemStack(Material.IRON_SPADE, 1));
                k.getItemInHand().setDurability((short) (k.getItemInHand().getDurability() - 10));
            }else   if (k.getLevel() == 11) {
                k.getInventory().setHelmet(null);
                k.getInventory().setChestplate(null);
                k.getInventory().setLeggings(null);
                k.getInventory().setBoots(null);
                k.getInventory().clear();
                // Level 11 replaces everything with two eggs.
                k.getInventory().addItem(new ItemStack(Material.EGG, 2));
                k.getItemInHand().setDurability((short) (k.getItemInHand().getDurability() - 10));
            }else if ( k.getLevel() > 11){
                // Beyond level 11 the inventory is not cleared, so each kill adds one egg to what
                // is left. Two more kills after level 11 add two eggs to any still held.
                k.getInventory().addItem(new ItemStack(Material.EGG, 1));

            }

        }
    }
}
