/*
 * Part 3 runs part 2's page code unchanged, giving the shared constructor its own layout and its
 * neighbours.
 */
package com.pelnera.screenmirroring.activities;

import app.resources.LayoutRes;

/**
 * Third instruction page. Next replaces it with part 4, Previous with part 2.
 */
public class InfoPart3Activity extends InfoPart2Activity {
    public InfoPart3Activity() {
        super(LayoutRes.activity_info_part_03, InfoPart4Activity.class, InfoPart2Activity.class);
    }
}
