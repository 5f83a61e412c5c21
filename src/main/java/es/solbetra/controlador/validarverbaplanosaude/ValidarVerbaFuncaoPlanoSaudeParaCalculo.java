/*
 * Checks, before a calculation, the formulas that call a health-plan function and collects one
 * error message per problem instead of stopping. validar lists the matching verbas of one
 * calculation type, reads the plan code from each formula and looks that plan up in the session's
 * entity. When a competence is given and the plan has no per-dependent values, it counts
 * beneficiary validity periods that overlap the competence. All lookups except the count filter on
 * the entity code from the DAO's session.
 */
package es.solbetra.controlador.validarverbaplanosaude;

import es.brucutu.front.mensagem.EsMensagens;
import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.solbetra.business.calculo.bean.remoververbas.VerbasCalculoRemoverUtil;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.planosaude.SrhPlanoSaudeModel;
import es.solbetra.types.TpCalculoType;

import java.util.List;

/**
 * The verbas of the calculation that charge a health plan (functions ValorLiquidoPlanoSaude and
 * ValorPlanoSaudeDependente with CodigoDoPlanoDeSaude) must name a plan of the entity, and a plan
 * with beneficiaries in the competence must have its values by age.
 */
public class ValidarVerbaFuncaoPlanoSaudeParaCalculo {

	/**
	 * Upper case with the opening parenthesis, matched against the upper-cased formula. Any letter
	 * case matches, but a longer name that merely starts with these words does not.
	 */
	private static final String[] FUNCOES_PLANO_SAUDE = { "VALORLIQUIDOPLANOSAUDE(", "VALORPLANOSAUDEDEPENDENTE(" };

	private DaoBase dao;

	public ValidarVerbaFuncaoPlanoSaudeParaCalculo(DaoBase dao) {
		this.dao = dao;
	}

	public EsMensagens validar(TpCalculoType tpCalculo, SrhCompetenciaModel competencia) {
		EsMensagens esMensagens = new EsMensagens();
		// A null calculation type returns an empty message list, not an error.
		if (tpCalculo == null) {
			return esMensagens;
		}

		for (SrhVerbaModel verba : buscarVerbasComFuncaoPlanoSaude(tpCalculo)) {
			String codigo = VerbasCalculoRemoverUtil.obterValorParametroFuncaoCalculo(verba.getDsVerbaFormula(), TpParamFuncaoCalculoType.CODIGODOPLANODESAUDE);
			// A formula without the plan-code parameter, or with it empty, is skipped without a
			// message.
			if (codigo == null || codigo.isEmpty()) {
				continue;
			}

			// A non-numeric code counts as an unregistered plan. For example, code "A1" gives the
			// not-registered message, while "7" is looked up as plan 7 of the entity.
			SrhPlanoSaudeModel plano = codigo.matches("\\d+") ? buscarPlanoSaude(Integer.valueOf(codigo)) : null;
			if (plano == null) {
				esMensagens.adicionarNovoErro("Verba " + verba.getNrVerba() + " - " + verba.getNmVerba() + ": o plano de saúde de código " + codigo + " informado na fórmula não está cadastrado.");
			} else if (competencia != null && (plano.getValoresPorDependente() == null || plano.getValoresPorDependente().isEmpty()) && possuiBeneficiarioNaCompetencia(plano, competencia)) {
				esMensagens.adicionarNovoErro("Verba " + verba.getNrVerba() + " - " + verba.getNmVerba() + ": o plano de saúde " + plano.getIdPlanoSaude() + " - " + plano.getDescricao()
						+ " tem beneficiários na competência " + competencia.getDescricao() + " e não tem valores por idade cadastrados.");
			}
		}
		return esMensagens;
	}

	@SuppressWarnings("unchecked")
	private List<SrhVerbaModel> buscarVerbasComFuncaoPlanoSaude(TpCalculoType tpCalculo) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhVerbaModel.class);
		consulta.concatenar(" SELECT verba FROM SrhVerbaModel verba ");
		consulta.concatenar(" JOIN verba.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND verba.tpCalculo = :tpCalculo ");
		consulta.concatenar(" AND ( ");
		for (int i = 0; i < FUNCOES_PLANO_SAUDE.length; i++) {
			// Builds one LIKE per function, joined by OR inside the parentheses. With two
			// functions this gives "UPPER(...) LIKE :funcao0 OR UPPER(...) LIKE :funcao1".
			consulta.concatenar((i > 0 ? " OR " : "") + " UPPER(verba.dsVerbaFormula) LIKE :funcao" + i);
			consulta.adicionarParametro("funcao" + i, "%" + FUNCOES_PLANO_SAUDE[i] + "%");
		}
		consulta.concatenar(" ) ");
		consulta.concatenar(" ORDER BY verba.nrVerba ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("tpCalculo", tpCalculo);
		return dao.buscar(consulta);
	}

	private SrhPlanoSaudeModel buscarPlanoSaude(Integer idPlanoSaude) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhPlanoSaudeModel.class);
		consulta.concatenar(" SELECT plano FROM SrhPlanoSaudeModel plano ");
		consulta.concatenar(" JOIN plano.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND plano.idPlanoSaude = :idPlanoSaude ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("idPlanoSaude", idPlanoSaude);
		// Returns the first result, so null when the code is not a plan of the entity.
		return dao.buscarPrimeiroResultado(consulta);
	}

	private boolean possuiBeneficiarioNaCompetencia(SrhPlanoSaudeModel plano, SrhCompetenciaModel competencia) {
		ConsultaComParametros consulta = new ConsultaComParametros(Long.class);
		consulta.concatenar(" SELECT COUNT(vigencia.idPessoaPlanoSaudeVigencia) FROM SrhPessoaPlanoSaudeVigenciaModel vigencia ");
		consulta.concatenar(" JOIN vigencia.planoDeSaude plano ");
		consulta.concatenar(" WHERE plano.idPlanoSaude = :idPlanoSaude ");
		// A validity overlaps the competence when it starts on or before its last day and either
		// has no end or ends on or after its first day. For example, a period starting in the
		// previous month with no end counts.
		consulta.concatenar(" AND vigencia.dataInicio <= :ultimoDia ");
		consulta.concatenar(" AND (vigencia.dataFinal IS NULL OR vigencia.dataFinal >= :primeiroDia) ");
		consulta.adicionarParametro("idPlanoSaude", plano.getIdPlanoSaude());
		consulta.adicionarParametro("primeiroDia", competencia.getPrimeiroDia());
		consulta.adicionarParametro("ultimoDia", competencia.getUltimoDia());
		Number quantidade = dao.buscarResultadoUnico(consulta);
		return quantidade != null && quantidade.longValue() > 0;
	}
}
