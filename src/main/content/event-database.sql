-- The event database the shipped content carries (built into the archive as "event-database").
PRAGMA user_version = 1;
CREATE TABLE IF NOT EXISTS `ContentActivityEntity` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `subtitle` TEXT, `description` TEXT, `photos` TEXT NOT NULL, `tags` TEXT NOT NULL, `activityOrder` INTEGER, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `StageEntity` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `subtitle` TEXT, `photos` TEXT NOT NULL, `tags` TEXT NOT NULL, `stageDetailLink` TEXT, `stageOrder` INTEGER, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `PerformerEntity` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `subtitle` TEXT, `description` TEXT, `order` INTEGER, `photos` TEXT NOT NULL, `tags` TEXT NOT NULL, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `ScheduleItemEntity` (`id` INTEGER NOT NULL, `activityId` INTEGER NOT NULL, `stageId` INTEGER, `name` TEXT NOT NULL, `subtitle` TEXT, `description` TEXT, `photos` TEXT NOT NULL, `tags` TEXT NOT NULL, `performerIds` TEXT NOT NULL, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `TimeSlotEntity` (`id` INTEGER NOT NULL, `scheduleItemId` INTEGER NOT NULL, `dayOfEvent` TEXT NOT NULL, `startDate` TEXT, `endDate` TEXT, PRIMARY KEY(`id`));
INSERT INTO `ContentActivityEntity` VALUES (1, 'Opening concert', NULL, 'The festival opens on the main stage.', '[]', '["music"]', 1);
INSERT INTO `StageEntity` VALUES (1, 'Main stage', NULL, '[]', '[]', NULL, 1);
INSERT INTO `PerformerEntity` VALUES ('house-band', 'The House Band', NULL, NULL, 1, '[]', '["music"]');
INSERT INTO `ScheduleItemEntity` VALUES (1, 1, 1, 'Opening concert', NULL, NULL, '[]', '["music"]', '["house-band"]');
INSERT INTO `TimeSlotEntity` VALUES (1, 1, '2026-07-03T00:00:00+02:00', '2026-07-03T20:00:00+02:00', '2026-07-03T22:00:00+02:00');
