package com.brasaren.smartwater.ui.provisioning.register
