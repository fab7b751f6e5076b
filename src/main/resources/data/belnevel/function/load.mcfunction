scoreboard objectives add belnevel.configs dummy
