/*
 * Builds a fresh array of 104 Russian interface labels on every call to getStrings, one per fixed
 * slot. Callers look labels up by position, so the slot order is the contract between this table
 * and the screens that use it. Loading the class and the staticClinitSuperClone hook both pass the
 * same key to MultiME.classLoaded. staticSuperCleaningRoutine has nothing to reset because the
 * class holds no static fields.
 */
package unnamed;

import multime.MultiME;

/**
 * The array length 104 must stay one above the highest index written (103); a new label needs a
 * larger array, or its assignment throws ArrayIndexOutOfBoundsException. Several labels repeat at
 * different indexes, for example "Открыть" at 16, 48 and 86 and "Закрыть" at 5 and 85, so editing
 * one slot leaves the others as they were. Some entries are fragments meant for joining: 30 to 33
 * end in a newline before a value follows, and 37 and 38 go before and after a file name.
 */
public final class UiStrings
{
	/**
	 * Runs once when the class is first initialized and reports the load to MultiME under the key
	 * "an".
	 */
	static
	{
		MultiME.classLoaded("an");
	}

	// -------------------------------------------------- ui strings


	public final String[] getStrings()
	{
	//--- ------------------------------------------ menu strings
    String[] strings = new String[104];

	//--- menu items
		/* 0*/strings[0] = "Меню";
		/* 1*/strings[1] = "Изменить";
		/* 2*/strings[2] = "Сохранить";
		/* 3*/strings[3] = "Сохранить как";
		/* 4*/strings[4] = "Просмотр";
		/* 5*/strings[5] = "Закрыть";

	//--- confirm
		/* 6*/strings[6] = "Редактирование";
		/* 7*/strings[7] = "Игнорировать изменения???";
		/* 8*/strings[8] = "Да";
		/* 9*/strings[9] = "Нет";

		/*10*/strings[10] = "В конец";
		/*11*/strings[11] = "OK";
		/*12*/strings[12] = "Отмена";
		/*13*/strings[13] = "Цвет";

		
	//--- file manager
		/*14*/strings[14] = "Назад";
		/*15*/strings[15] = "Опции";
		/*16*/strings[16] = "Открыть";
		/*17*/strings[17] = "Создать файл";
		/*18*/strings[18] = "Создать папку";
		/*19*/strings[19] = "Переименовать";
		/*20*/strings[20] = "Вставить";
		/*21*/strings[21] = "Копировать";
		/*22*/strings[22] = "Вырезать";
		/*23*/strings[23] = "Атрибуты";
		/*24*/strings[24] = "Удалить";
		/*25*/strings[25] = "Новый файл";
		/*26*/strings[26] = "Создать папку";
		/*27*/strings[27] = "Имя папки:";
		/*28*/strings[28] = "Имя файла:";
		
	//--- attributes
		/*29*/strings[29] = "Только чтение";
		/*30*/strings[30] = "Размер:\n";
		/*31*/strings[31] = "байт\n";
		/*32*/strings[32] = "Последний раз изменялся :\n";
		/*33*/strings[33] = "Свободно:\n";
		
		/*34*/strings[34] = "Кодировка";
		/*35*/strings[35] = "Ошибка!!!";
		/*36*/strings[36] = "Переписать???";
		/*37*/strings[37] = "Файл ";
		/*38*/strings[38] = " уже существует. Переписать его???";
	
	//--- settings
		/*39*/strings[39] = "Настройки";
		/*40*/strings[40] = "Цвет фона";
		/*41*/strings[41] = "Цвет текста";
		/*42*/strings[42] = "Шрифт";
		/*43*/strings[43] = "Маленький";
		/*44*/strings[44] = "Средний";
		/*45*/strings[45] = "Большой";
	
	//--- history
		/*46*/strings[46] = "Последние";
	
		/*47*/strings[47] = "Создать";
		/*48*/strings[48] = "Открыть";
		/*49*/strings[49] = "Помощь";
		/*50*/strings[50] = "О программе";
		/*51*/strings[51] = "Выход";
	
	//--- about
		/*52*/strings[52] = "Программа TextEditor предназначена для редактирования текстовых файлов на сотовых телефонах Siemens x55/x60/x65/x70/x75, телефонов с поддержкой JSR75...\n\nВерсия:1.1\nАвтор: textdev\n E-mail:\n textdev@editor-site.example\n admin@editor-site.example\nWWW:\n www.editor-site.example\nWAP:\n wap.editor-site.example\nICQ:\n 000000000\nIRC:\n irc.run.net #j2me\n";
	
		/*53*/strings[53] = ">>>>>>>>>>";
		/*54*/strings[54] = "Вернуться к";
		/*55*/strings[55] = "Новый";
		/*56*/strings[56] = "Чистый";
		/*57*/strings[57] = "WML-страница";
		/*58*/strings[58] = "HTML-страница";
		
		/*59*/strings[59] = "Очистить";
		/*60*/strings[60] = "Язык";
		
	//--- insert html
		/*61*/strings[61] = "Вставить";
		/*62*/strings[62] = "Ссылка";
		/*63*/strings[63] = "Изображение";
		/*64*/strings[64] = "Перевод строки";
		/*65*/strings[65] = "Абзац";
		/*66*/strings[66] = "Жирный текст";
		/*67*/strings[67] = "Курсивный текст";
		/*68*/strings[68] = "Подчеркнутый текст";
	
		/*69*/strings[69] = "HEX";
		/*70*/strings[70] = "3 DEC";
		/*71*/strings[71] = "DEC";
		/*72*/strings[72] = "Скрытый";
		/*73*/strings[73] = "Удалить экран";
		/*74*/strings[74] = "Удалить HTML";
		/*75*/strings[75] = "Горячие клавиши";
		/*76*/strings[76] = "Удаление тегов";
		/*77*/strings[77] = "Вверх";
		/*78*/strings[78] = "Вниз";
		/*79*/strings[79] = "На страницу вверх";
		/*80*/strings[80] = "На страницу вниз";
		
		/*81*/strings[81] = "Редактировать";
		/*82*/strings[82] = "Сохранить";
		/*83*/strings[83] = "Удалить экран";
		/*84*/strings[84] = "Удалить HTML";
		
		/*85*/strings[85] = "Закрыть";
		/*86*/strings[86] = "Открыть";
		/*87*/strings[87] = "Меню";
		
		/*88*/strings[88] = "Следующий документ";
		/*89*/strings[89] = "Предыдущий документ";
		
		/*90*/strings[90] = "Сохранить как";
		
		/*91*/strings[91] = "Нажмите клавишу";
		
		/*92*/strings[92] = "Очистить";
	
	//--- lang
		/*93*/strings[93] = "Для полной смены языковых настроек необходимо перезапустить приложение...";
	
	//--- delete html
		/*94*/strings[94] = "Удалить HTML?";
	
	//--- rotate
		/*95*/strings[95] = "Поворот экрана";
		/*96*/strings[96] = "Нет";
		/*97*/strings[97] = "90°";
		/*98*/strings[98] = "180°";
		/*99*/strings[99] = "270°";
		/*100*/strings[100] = "Отражение";
		/*101*/strings[101] = "Отражение + 90°";
		/*102*/strings[102] = "Отражение + 180°";
		/*103*/strings[103] = "Отражение + 270°";

	//--- ------------------------------------------ ui strings
	return strings;
	}

	/**
	 * Repeats the static initializer's call, so the load can be reported again without the class
	 * being reloaded.
	 */
	static public void staticClinitSuperClone()
	{
		MultiME.classLoaded("an");
	}

	/**
	 * Left empty: with no static fields there is nothing to clear.
	 */
	static public void staticSuperCleaningRoutine()
	{
	}
}
