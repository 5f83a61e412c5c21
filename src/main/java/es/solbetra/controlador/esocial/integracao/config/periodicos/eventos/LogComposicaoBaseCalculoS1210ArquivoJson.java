package es.solbetra.controlador.esocial.integracao.config.periodicos.eventos;

import es.brucutu.model.Arquivo;
import java.util.List;

public class LogComposicaoBaseCalculoS1210ArquivoJson {
	public Arquivo obterArquivo(List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
