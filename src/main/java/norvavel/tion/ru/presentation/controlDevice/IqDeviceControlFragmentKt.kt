package norvavel.tion.ru.presentation.controlDevice
