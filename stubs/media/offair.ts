Canal fuera del aire
