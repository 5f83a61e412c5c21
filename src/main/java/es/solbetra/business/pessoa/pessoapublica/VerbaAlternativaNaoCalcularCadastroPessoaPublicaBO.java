/*
 * Produces the view list of the session entity's alternative verbas, ordered by
 * nrVerbaAlternativa, each with a selected flag. processar first gathers into a set the verba ids
 * recorded as "não calcular" for the pessoa pública, then marks a verba as selected only when its
 * id is absent. processarPorTipoPessoa skips that lookup and marks all as selected. Queries run on
 * the Conexao passed in, and the class keeps no state.
 */
package es.solbetra.business.pessoa.pessoapublica;

import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.business.verba.VerbaAlternativaPessoaPublicaModelView;
import es.solbetra.model.SrhVerbaAlternativaModel;
import es.solbetra.model.SrhVerbaAlternativaNaoCalcularModel;
import es.solbetra.types.TipoPessoaPublicaType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The entity's alternative verbas as shown on a matricula's screen: selected unless recorded as
 * "não calcular" for the matricula.
 */
public class VerbaAlternativaNaoCalcularCadastroPessoaPublicaBO {

	public List<VerbaAlternativaPessoaPublicaModelView> processar(Conexao conexao, Integer idPessoaPublica) {
		Set<Integer> idsNaoCalcular = new HashSet<Integer>();
		ConsultaComParametros consulta = new ConsultaComParametros(SrhVerbaAlternativaNaoCalcularModel.class);
		consulta.concatenar(" SELECT verbaNaoCalcular FROM SrhVerbaAlternativaNaoCalcularModel verbaNaoCalcular ");
		// JOIN FETCH loads the linked verba together with each record read below.
		consulta.concatenar(" JOIN FETCH verbaNaoCalcular.verbaAlternativa verbaAlternativa ");
		consulta.concatenar(" JOIN verbaNaoCalcular.pessoaPublica pessoaPublica ");
		consulta.concatenar(" WHERE pessoaPublica.idPessoaPublica = :idPessoaPublica ");
		consulta.adicionarParametro("idPessoaPublica", idPessoaPublica);
		// Results come back untyped and are cast one by one; only verba ids are kept, so duplicate
		// records for one verba collapse in the set.
		for (Object registro : conexao.buscar(consulta)) {
			idsNaoCalcular.add(((SrhVerbaAlternativaNaoCalcularModel) registro).getVerbaAlternativa().getIdVerbaAlternativa());
		}

		List<VerbaAlternativaPessoaPublicaModelView> verbas = new ArrayList<VerbaAlternativaPessoaPublicaModelView>();
		for (SrhVerbaAlternativaModel verbaAlternativa : buscarVerbasAlternativas(conexao)) {
			// Verbas with ids 5, 7 and 9 and a "não calcular" record for 7 give selected, not
			// selected, selected.
			verbas.add(new VerbaAlternativaPessoaPublicaModelView(verbaAlternativa, !idsNaoCalcular.contains(verbaAlternativa.getIdVerbaAlternativa())));
		}
		return verbas;
	}

	/**
	 * For a matricula not saved yet: every alternative verba of the entity, all selected.
	 */
	public List<VerbaAlternativaPessoaPublicaModelView> processarPorTipoPessoa(Conexao conexao, TipoPessoaPublicaType tipoPessoaPublica) {
		List<VerbaAlternativaPessoaPublicaModelView> verbas = new ArrayList<VerbaAlternativaPessoaPublicaModelView>();
		for (SrhVerbaAlternativaModel verbaAlternativa : buscarVerbasAlternativas(conexao)) {
			verbas.add(new VerbaAlternativaPessoaPublicaModelView(verbaAlternativa, true));
		}
		return verbas;
	}

	@SuppressWarnings("unchecked")
	private List<SrhVerbaAlternativaModel> buscarVerbasAlternativas(Conexao conexao) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhVerbaAlternativaModel.class);
		consulta.concatenar(" SELECT verbaAlternativa FROM SrhVerbaAlternativaModel verbaAlternativa ");
		consulta.concatenar(" JOIN verbaAlternativa.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" ORDER BY verbaAlternativa.nrVerbaAlternativa ");
		// The entity comes from the session of the given Conexao, so the list covers all verbas of
		// that entity.
		consulta.adicionarParametro("codEntidade", conexao.getSessao().getCodEntidade());
		return conexao.buscar(consulta);
	}
}
