package matting

suspend fun MattingViewModel.cancel() {
    // Sends the current matting record as is, like done().
    MattingViewModel.mattingApi.updateMatting(matting)
}
