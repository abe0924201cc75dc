package com.pritelor.demoOne.enums;

public enum ObjectType
{
    unknown,    //can never be created
    red,
    column,
    black,
    coin,
    background,
    gears,      //heal
    gearsrotated,
    beeloader,
    wall,
    flag,
    maiden,
    warrior,
    wizard,
    villager,
    house,      //buildings have only one building stat
    well,       //collecting buildding
    storage,    // collecting building (Gold)
    teamstargate,
    transportship,     //non attacking
    oilstorage,     //collecting buildding
    bluedownarrow,  //non attacking offense
    greendownarrow, //non attacking offense
    reddownarrow,   //non attacking offense
    yellowdownarrow, // non attacking offense
    goldstorage,    //collecting buildding
    tree,
    cannon,     //building, mobility should be zero but speed should not be. attack and defense = / make 1
    trap,       //movement should be 1 and mobility zero.  attack and defense = / make 1
    transportpod,   //does not attack and mobility. speed should not exist
    flagicon,       //completed mission
    chesticon,      //completed mission
    oilicon,      //completed mission
    jeticon,      //completed mission
    largerock,
    smallrock,
    mushroom,       //very small collecting - can be from wood, can replace using seed
    minonpurchase,  //used for displaying the picture in the shopping screen
    flagpurchase,  //used for displaying the picture in the shopping screen
    chromearrow,
    asteroid,       //small resource
    blueplanet,
    playerninja,    //only used when player selects a character and need to show pictject
    playerpirate,   //only used when player selects a character and need to show pictject
    playerwarrior,  //only used when player selects a character and need to show pictject
    attackbound1,   //used to limit when attack occurs and where.
    objectbound,    //used to limit movement/transit
    charaterdeploymentposition ,   //min count is 7
    ufo,   // used in battle to show number of deployed objects
    asteroidtmp,
    cursorWhite,
    spacesearchbackground,
    objecttransitbound,
    miniclock,           //when player is moving
    MagGlass,
    okicon, //used in deployed battle to indicate ready is ok
    erroricon, //used in deployed battle to indicate ready is not ok
    pirateship,
    vikingship,
    ninjaship,
    cursorBlack,
    objectboundInfo,
    Clock,
    transportpodAttack,
    chatbubble,
    minionChatSleep,
    minionChatHappy,
    minionChatSad,
    minionChatNone,
    ButtonCart
}
