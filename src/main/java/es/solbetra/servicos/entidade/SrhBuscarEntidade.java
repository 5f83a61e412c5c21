package es.solbetra.servicos.entidade;

import es.dao.Conexao;
import es.model.sgpm.model.EntidadeModel;
import java.util.List;

public class SrhBuscarEntidade {
	private Object entidadesLicenciadasOpcaoParaSelect;
	private List<EntidadeModel> entidadesLicenciadas;

	public SrhBuscarEntidade(Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}

	public Object getEntidadesLicenciadasOpcaoParaSelect() {
		return entidadesLicenciadasOpcaoParaSelect;
	}

	public List<EntidadeModel> getEntidadesLicenciadas() {
		return entidadesLicenciadas;
	}
}
