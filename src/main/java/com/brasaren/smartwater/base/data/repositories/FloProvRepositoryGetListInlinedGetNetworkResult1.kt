package com.brasaren.smartwater.base.data.repositories
