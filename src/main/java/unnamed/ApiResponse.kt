package unnamed

/** The JSON form of a reply state (MessageSender.fetchResponse). */
class ApiResponse(val code: ResponseCode? = null)
