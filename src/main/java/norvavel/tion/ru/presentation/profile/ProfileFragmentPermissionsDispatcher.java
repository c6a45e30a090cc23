package norvavel.tion.ru.presentation.profile;

import permissions.dispatcher.PermissionUtils;

final class ProfileFragmentPermissionsDispatcher {

    private static final int REQUEST_GALLERY_PERMISSION = 11;

    private static final String[] STORAGE_PERMISSIONS = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

    /**
     * Opens the gallery at once if storage reading is already granted; otherwise requests it, and
     * the answer arrives in onRequestPermissionsResult under code 11.
     */
    static void openGalleryWithPermissionCheck(ProfileFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), STORAGE_PERMISSIONS)) {
            target.openGallery();
            return;
        }
        target.requestPermissions(STORAGE_PERMISSIONS, REQUEST_GALLERY_PERMISSION);
    }

    /**
     * Other request codes and denied results do nothing.
     */
    static void onRequestPermissionsResult(ProfileFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_GALLERY_PERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.openGallery();
                }
                break;
            default:
                break;
        }
    }

}
