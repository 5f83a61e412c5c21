package es.solbetra.controlador.remessa.dirfesocial.servico;

import es.dao.Conexao;
import es.solbetra.controlador.remessa.dirfesocial.DirfEsocialFormulario;
import es.solbetra.model.SrhComprovanteRendimentoLancamentoRraModel;
import java.util.List;
import java.util.Map;

public class RegistroRraServico {
	public RegistroRraServico(Conexao conexao, Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public Map<String, List<SrhComprovanteRendimentoLancamentoRraModel>> processarInformacoesRRA(DirfEsocialFormulario dirfEsocialFormulario, Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}
}
