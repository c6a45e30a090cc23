package norvavel.tion.ru.views.device_control
