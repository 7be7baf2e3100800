// Stand-in of the Bukkit 1.8 API (see README): only what GunGame and the stand-in server call.
package org.bukkit.block;

public class Block {
	private final BlockState state;

	public Block(BlockState state) {
		this.state = state;
	}

	public BlockState getState() {
		return state;
	}
}
