package es.solbetra.controlador.cadastro.pessoapublica;

import es.brucutu.front.mensagem.EsMensagens;
import java.util.List;

public class PessoaPlanoSaudeVigenciaValidador {
	public EsMensagens validar(List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
