package es.solbetra.business.exportacao.siope.configuracao.local;

public class ConfiguracaoLocalSiopeCopiaPorExercicioTarefa {
	public ConfiguracaoLocalSiopeCopiaPorExercicioTarefa(Object valor1, Object valor2) {
		throw new UnsupportedOperationException("GAP");
	}
}
