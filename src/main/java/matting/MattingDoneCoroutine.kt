package matting

suspend fun MattingViewModel.done() {
    // Sends the current matting record as is, like cancel().
    MattingViewModel.mattingApi.updateMatting(matting)
}
