package repository

/**
 * The view model's repository; the view model reads and writes through Constants and
 * DataStoreManager, so it holds nothing yet.
 */
class MainRepository
