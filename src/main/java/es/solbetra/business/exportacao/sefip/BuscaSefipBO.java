/*
 * Reads what the SEFIP export needs from the payroll: sums of calculation items for a competence,
 * and stored remittances. Every query is restricted to the entity code of the DAO session. The two
 * sums take only items of homologated calculations whose execution was not cancelled, and
 * valorOuZero turns an empty result into zero.
 */
package es.solbetra.business.exportacao.sefip;

import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.exportacao.sefip.SrhRemessaSefipModel;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpGrupoVerbaRescisaoType;
import es.solbetra.types.TpPrevidenciaType;
import es.solbetra.types.tipocodigo.TpCodigoSistemaType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BuscaSefipBO {

	/**
	 * Compared with UPPER(verba.dsVerbaFormula), so the function name matches in any letter case,
	 * anywhere in the formula text.
	 */
	private static final String FUNCAO_SALARIO_FAMILIA = "%VLSALARIOFAMILIA%";

	/**
	 * Provides both the queries and the session whose entity code scopes every one of them.
	 */
	private DaoBase dao;

	public BuscaSefipBO(DaoBase dao) {
		this.dao = dao;
	}

	/**
	 * Salário-família pago na competência aos segurados do regime geral: os itens dos cálculos
	 * homologados cuja verba usa a função VlSalarioFamilia.
	 */
	public BigDecimal getVlTotalSalarioFamiliaRPGS(SrhCompetenciaModel competencia) {
		// A null competence gives zero without querying.
		if (competencia == null) {
			return BigDecimal.ZERO;
		}
		ConsultaComParametros consulta = new ConsultaComParametros(BigDecimal.class);
		consulta.concatenar(" SELECT SUM(item.valor) ");
		consulta.concatenar(" FROM SrhItemCalculoModel item ");
		consulta.concatenar(" JOIN item.verba verba ");
		consulta.concatenar(" JOIN item.calculo calculo ");
		consulta.concatenar(" JOIN calculo.execucao execucao ");
		// Inner join: calculations without a previdência linked are left out of the sum.
		consulta.concatenar(" JOIN calculo.previdencia previdencia ");
		consulta.concatenar(" WHERE calculo.competencia.idCompetencia = :idCompetencia ");
		consulta.concatenar(" AND calculo.pessoaPublica.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND UPPER(verba.dsVerbaFormula) LIKE :funcao ");
		consulta.concatenar(" AND previdencia.tpPrevidencia = :rgps ");
		consulta.concatenar(" AND calculo.dtHomologacao IS NOT NULL ");
		consulta.concatenar(" AND execucao.dataCancelamento IS NULL ");
		consulta.adicionarParametro("idCompetencia", competencia.getIdCompetencia());
		// The entity comes from the DAO session, not from the competence, so only the logged
		// entity's calculations are summed.
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("funcao", FUNCAO_SALARIO_FAMILIA);
		consulta.adicionarParametro("rgps", TpPrevidenciaType.RGPS);
		// SUM over no matching items comes back null, which valorOuZero turns into zero.
		return valorOuZero(dao.buscarResultadoUnico(consulta));
	}

	/**
	 * Total das verbas de salário-maternidade (tipo de código do sistema) dos cálculos dos tipos
	 * informados na competência; o grupo de rescisão, quando informado, restringe as verbas.
	 */
	public BigDecimal getVlTotalVerbaPorTipoCodigo(SrhCompetenciaModel competencia, List<TpCalculoType> tiposCalculos, TpGrupoVerbaRescisaoType grupoVerbaRescisao) {
		// A null competence, or a null or empty list of calculation types, gives zero without
		// querying.
		if (competencia == null || tiposCalculos == null || tiposCalculos.isEmpty()) {
			return BigDecimal.ZERO;
		}
		ConsultaComParametros consulta = new ConsultaComParametros(BigDecimal.class);
		consulta.concatenar(" SELECT SUM(item.valor) ");
		consulta.concatenar(" FROM SrhItemCalculoModel item ");
		consulta.concatenar(" JOIN item.verba verba ");
		consulta.concatenar(" JOIN item.calculo calculo ");
		consulta.concatenar(" JOIN calculo.execucao execucao ");
		consulta.concatenar(" WHERE calculo.competencia.idCompetencia = :idCompetencia ");
		consulta.concatenar(" AND calculo.pessoaPublica.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND calculo.tpCalculo IN (:tiposCalculos) ");
		consulta.concatenar(" AND verba.tipoLancamento = :tipoCodigo ");
		consulta.concatenar(" AND calculo.dtHomologacao IS NOT NULL ");
		consulta.concatenar(" AND execucao.dataCancelamento IS NULL ");
		consulta.adicionarParametro("idCompetencia", competencia.getIdCompetencia());
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("tiposCalculos", new ArrayList<TpCalculoType>(tiposCalculos));
		consulta.adicionarParametro("tipoCodigo", TpCodigoSistemaType.SALARIO_MATERNIDADE);
		// Without a group, items of every rescission group, and items with none, are summed.
		if (grupoVerbaRescisao != null) {
			consulta.concatenar(" AND verba.tpGrupoVerbaRescisao = :grupoVerbaRescisao ");
			consulta.adicionarParametro("grupoVerbaRescisao", grupoVerbaRescisao);
		}
		return valorOuZero(dao.buscarResultadoUnico(consulta));
	}

	@SuppressWarnings("unchecked")
	public List<SrhRemessaSefipModel> buscarPorMesAno(Integer mes, Integer ano) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhRemessaSefipModel.class);
		consulta.concatenar(" SELECT remessa FROM SrhRemessaSefipModel remessa ");
		consulta.concatenar(" WHERE remessa.entidade.codEntidade = :codEntidade ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		// A null month or year drops that filter. A null month lists every remittance of the year,
		// and both null list all of the entity's remittances.
		if (mes != null) {
			consulta.concatenar(" AND remessa.mes = :mes ");
			consulta.adicionarParametro("mes", mes);
		}
		if (ano != null) {
			consulta.concatenar(" AND remessa.ano = :ano ");
			consulta.adicionarParametro("ano", ano);
		}
		// Newest competence first; within the same month and year, the highest id comes first.
		consulta.concatenar(" ORDER BY remessa.ano DESC, remessa.mes DESC, remessa.idRemessaSefip DESC ");
		return dao.buscar(consulta);
	}

	public SrhRemessaSefipModel buscarPorIdRemessa(Integer idRemessaSefip) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhRemessaSefipModel.class);
		consulta.concatenar(" SELECT remessa FROM SrhRemessaSefipModel remessa ");
		consulta.concatenar(" WHERE remessa.entidade.codEntidade = :codEntidade ");
		// The entity filter means an id belonging to another entity finds nothing.
		consulta.concatenar(" AND remessa.idRemessaSefip = :idRemessaSefip ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("idRemessaSefip", idRemessaSefip);
		return dao.buscarPrimeiroResultado(consulta);
	}

	public SrhRemessaSefipModel buscarUltimaRemessa() {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhRemessaSefipModel.class);
		consulta.concatenar(" SELECT remessa FROM SrhRemessaSefipModel remessa ");
		consulta.concatenar(" WHERE remessa.entidade.codEntidade = :codEntidade ");
		// The last remittance is the one with the highest id, not the one with the latest
		// competence.
		consulta.concatenar(" ORDER BY remessa.idRemessaSefip DESC ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		return dao.buscarPrimeiroResultado(consulta);
	}

	private BigDecimal valorOuZero(Object valor) {
		// The cast expects the SUM result to be a BigDecimal.
		return valor == null ? BigDecimal.ZERO : (BigDecimal) valor;
	}
}
