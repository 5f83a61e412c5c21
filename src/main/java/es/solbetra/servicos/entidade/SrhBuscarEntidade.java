/*
 * Reads the entidades that have at least one SRH parâmetro row, either as models or as options for
 * a select box, sorted by name in both cases.
 */
package es.solbetra.servicos.entidade;

import es.brucutu.front.OpcaoParaSelect;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.model.sgpm.model.EntidadeModel;
import java.util.ArrayList;
import java.util.List;

/**
 * As entidades licenciadas para o SRH: as que têm os parâmetros do sistema cadastrados.
 */
public class SrhBuscarEntidade {

	private final Conexao conexao;

	public SrhBuscarEntidade(Conexao conexao) {
		this.conexao = conexao;
	}

	/**
	 * Each option uses the entidade code as its value and "code - name" as its label, for example
	 * 12 and "12 - Name". The name order of the query is kept.
	 */
	public List<OpcaoParaSelect> getEntidadesLicenciadasOpcaoParaSelect() {
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();
		for (EntidadeModel entidade : getEntidadesLicenciadas()) {
			opcoes.add(new OpcaoParaSelect(entidade.getCodEntidade(), entidade.getCodEntidade() + " - " + entidade.getNome()));
		}
		return opcoes;
	}

	@SuppressWarnings("unchecked")
	public List<EntidadeModel> getEntidadesLicenciadas() {
		ConsultaComParametros consulta = new ConsultaComParametros(EntidadeModel.class);
		consulta.concatenar(" SELECT entidade FROM EntidadeModel entidade ");
		// EXISTS keeps each entidade once, however many parâmetro rows it has, whereas a join
		// would repeat it.
		consulta.concatenar(" WHERE EXISTS (SELECT parametro.idParametro FROM SrhParametroModel parametro ");
		consulta.concatenar("               WHERE parametro.entidade.codEntidade = entidade.codEntidade) ");
		consulta.concatenar(" ORDER BY entidade.nome ");
		return conexao.buscar(consulta);
	}
}
