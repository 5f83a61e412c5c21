/*
 * Abstract base whose subclasses inherit one Conexao and a set of JPQL lookups built with
 * ConsultaComParametros. The entity code is always a parameter and never read from a session. The
 * plan options, the calculation check and the family lookup run on the stored connection. The
 * three person lookups run on the Conexao passed to them, which can differ from the stored one.
 * obterFamiliaresNaCompetencia first loads every family link of the holder and then filters in
 * memory by competence.
 */
package es.solbetra.business;

import es.brucutu.front.OpcaoParaSelect;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.business.util.DependenteCompetenciaService;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.pessoa.SrhPessoaFamiliaModel;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.planosaude.SrhPlanoSaudeModel;
import es.solbetra.types.TpCalculoType;

import java.util.ArrayList;
import java.util.List;

/**
 * What the health-plan co-payment and reimbursement launches share: the entity's plans, the
 * calculations of the competence, the holder of a matricula and the family members counted in the
 * competence.
 */
public abstract class MovimentoVerbaPlanoSaudeBO {

	/**
	 * Used by obterPlanosDeSaude, isJaExisteCalculoNaCompetencia and obterFamiliaresNaCompetencia.
	 */
	protected Conexao conexao;

	protected MovimentoVerbaPlanoSaudeBO(Conexao conexao) {
		this.conexao = conexao;
	}

	/**
	 * Turns each plan of the entity into an OpcaoParaSelect of id and description, ordered by
	 * description.
	 */
	@SuppressWarnings("unchecked")
	public List<OpcaoParaSelect> obterPlanosDeSaude(Integer codEntidade) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhPlanoSaudeModel.class);
		consulta.concatenar(" SELECT planoSaude FROM SrhPlanoSaudeModel planoSaude ");
		consulta.concatenar(" JOIN planoSaude.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" ORDER BY planoSaude.descricao ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();
		for (SrhPlanoSaudeModel planoSaude : (List<SrhPlanoSaudeModel>) conexao.buscar(consulta)) {
			opcoes.add(new OpcaoParaSelect(planoSaude.getIdPlanoSaude(), planoSaude.getDescricao()));
		}
		return opcoes;
	}

	/**
	 * Whether a calculation of the type, not cancelled, exists for the matricula in the
	 * competence.
	 */
	public boolean isJaExisteCalculoNaCompetencia(Integer codEntidade, TpCalculoType tpCalculo, Integer matricula, Integer ano, Integer mes) {
		// Long is the result class because the query returns a COUNT.
		ConsultaComParametros consulta = new ConsultaComParametros(Long.class);
		consulta.concatenar(" SELECT COUNT(calculo.idCalculo) FROM SrhCalculoModel calculo ");
		consulta.concatenar(" JOIN calculo.execucao execucao ");
		consulta.concatenar(" JOIN calculo.competencia competencia ");
		consulta.concatenar(" JOIN calculo.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND calculo.tpCalculo = :tpCalculo ");
		consulta.concatenar(" AND pessoaPublica.matricula = :matricula ");
		consulta.concatenar(" AND competencia.nrAnoCompetencia = :ano ");
		consulta.concatenar(" AND competencia.nrMesCompetencia = :mes ");
		// Calculations whose execution has a cancellation date are ignored, so a cancelled
		// calculation does not count as existing.
		consulta.concatenar(" AND execucao.dataCancelamento IS NULL ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		consulta.adicionarParametro("tpCalculo", tpCalculo);
		consulta.adicionarParametro("matricula", matricula);
		consulta.adicionarParametro("ano", ano);
		consulta.adicionarParametro("mes", mes);
		Number quantidade = conexao.buscarResultadoUnico(consulta);
		// A null count is treated as zero. A count of 2, for example, gives true.
		return quantidade != null && quantidade.longValue() > 0;
	}

	/**
	 * Uses the connection argument, not the inherited field. Returns the first matching matricula,
	 * with its physical person fetched so it can be read afterwards.
	 */
	public SrhPessoaPublicaModel obterPessoaPublicaMatricula(Conexao conexao, Integer codEntidade, Integer matricula) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaPublicaModel.class);
		consulta.concatenar(" SELECT pessoaPublica FROM SrhPessoaPublicaModel pessoaPublica ");
		consulta.concatenar(" JOIN FETCH pessoaPublica.pessoaFisica pessoaFisica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND pessoaPublica.matricula = :matricula ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		consulta.adicionarParametro("matricula", matricula);
		return conexao.buscarPrimeiroResultado(consulta);
	}

	public SrhPessoaFisicaModel obterPessoaFisicaPorMatricula(Conexao conexao, Integer codEntidade, Integer matricula) {
		SrhPessoaPublicaModel pessoaPublica = obterPessoaPublicaMatricula(conexao, codEntidade, matricula);
		// Null when no matricula matches the entity and number.
		return pessoaPublica == null ? null : pessoaPublica.getPessoaFisica();
	}

	/**
	 * Primary-key lookup on the given connection, with no entity filter.
	 */
	public SrhPessoaFisicaModel obterPessoaFisicaPorCodPessoa(Conexao conexao, Integer codPessoa) {
		return conexao.buscar(SrhPessoaFisicaModel.class, codPessoa);
	}

	/**
	 * The family members of the holder counted in the competence, by name: the people a launch can
	 * be made for besides the holder.
	 */
	@SuppressWarnings("unchecked")
	protected List<SrhPessoaFisicaModel> obterFamiliaresNaCompetencia(SrhPessoaFisicaModel titular, Integer ano, Integer mes) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaFamiliaModel.class);
		consulta.concatenar(" SELECT pessoaFamilia FROM SrhPessoaFamiliaModel pessoaFamilia ");
		consulta.concatenar(" JOIN FETCH pessoaFamilia.pessoaFamiliar pessoaFamiliar ");
		// Loads every family link of the holder, in any entity. Only the competence filter below
		// narrows the list.
		consulta.concatenar(" WHERE pessoaFamilia.pessoa.codPessoa = :codPessoa ");
		consulta.concatenar(" ORDER BY pessoaFamiliar.nome ");
		consulta.adicionarParametro("codPessoa", titular.getCodPessoa());
		// The SrhCompetenciaModel constructor takes the month first and then the year, the reverse
		// of this method's parameters.
		SrhCompetenciaModel competencia = new SrhCompetenciaModel(mes, ano);
		List<SrhPessoaFisicaModel> familiares = new ArrayList<SrhPessoaFisicaModel>();
		for (SrhPessoaFamiliaModel pessoaFamilia : (List<SrhPessoaFamiliaModel>) conexao.buscar(consulta)) {
			// Only links that DependenteCompetenciaService judges active in the competence are
			// kept. The name order from the query is preserved in the result.
			if (DependenteCompetenciaService.ehDependenteAtivoNaCompetencia(pessoaFamilia, competencia)) {
				familiares.add(pessoaFamilia.getPessoaFamiliar());
			}
		}
		return familiares;
	}
}
