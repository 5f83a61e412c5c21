/*
 * Gathers the source data for a DIRF remittance: payroll items carrying a DIRF code for a year,
 * per diem payments and their reversals in the year, and the alimony beneficiaries of a
 * responsible person. Each method builds a ConsultaComParametros and runs it through the shared
 * Conexao. The payroll query uses JOIN FETCH, so calculation, competence, matriculation, person
 * and verba arrive loaded with each item. Both per diem queries bound the year from 1 January to
 * 31 December.
 */
package es.solbetra.servicos.remessadirf;

import es.brucutu.business.MesType;
import es.brucutu.utils.TreatDate;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.model.scp55.model.Scp55EstornoPagamentoModel;
import es.model.scp55.model.Scp55PagamentoEfetivadoModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.model.pessoa.publica.beneficiario.SrhBeneficiarioPensaoAlimenticiaModel;
import es.solbetra.types.TipoEntidadeBeneficiarioPensaoAlimenticiaType;
import es.solbetra.types.TpPeriodoRemessaDirfType;
import java.util.List;

public class SrhRemessaDirfServico {

	private final Conexao conexao;

	public SrhRemessaDirfServico(Conexao conexao) {
		this.conexao = conexao;
	}

	/**
	 * Itens com código DIRF dos cálculos não cancelados da entidade nas competências do ano (na
	 * remessa mensal, só dos meses de mesInicio a mesFim); com codPessoa, só os dessa pessoa física.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhItemCalculoModel> getRemessaDirf(Integer codEntidade, Integer ano, TpPeriodoRemessaDirfType tpPeriodo, MesType mesInicio, MesType mesFim, Integer codPessoa) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhItemCalculoModel.class);
		consulta.concatenar(" SELECT item FROM SrhItemCalculoModel item ");
		// JOIN FETCH loads these associations in the same query, so reading the calculation,
		// competence, person or verba afterwards needs no further loads.
		consulta.concatenar(" JOIN FETCH item.calculo calculo ");
		consulta.concatenar(" JOIN FETCH calculo.competencia competencia ");
		consulta.concatenar(" JOIN FETCH calculo.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN FETCH pessoaPublica.pessoaFisica pessoaFisica ");
		consulta.concatenar(" JOIN FETCH item.verba verba ");
		// A plain join, used only to exclude items from cancelled executions.
		consulta.concatenar(" JOIN calculo.execucao execucao ");
		consulta.concatenar(" WHERE pessoaPublica.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND competencia.nrAnoCompetencia = :ano ");
		consulta.concatenar(" AND execucao.dataCancelamento IS NULL ");
		consulta.concatenar(" AND verba.codigoDirf IS NOT NULL ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		consulta.adicionarParametro("ano", ano);
		// Month bounds apply only to the monthly period type. For any other type, mesInicio and
		// mesFim are ignored and the whole year is returned.
		if (TpPeriodoRemessaDirfType.MENSAL.equals(tpPeriodo)) {
			if (mesInicio != null && mesInicio != MesType.NAO_ENUMERADO) {
				consulta.concatenar(" AND competencia.nrMesCompetencia >= :mesInicio ");
				// The bound is mesInicio.ordinal() compared with nrMesCompetencia, so it relies on
				// each month constant's position in MesType matching its month number. A null or
				// NAO_ENUMERADO bound leaves that side open.
				consulta.adicionarParametro("mesInicio", mesInicio.ordinal());
			}
			if (mesFim != null && mesFim != MesType.NAO_ENUMERADO) {
				consulta.concatenar(" AND competencia.nrMesCompetencia <= :mesFim ");
				consulta.adicionarParametro("mesFim", mesFim.ordinal());
			}
		}
		if (codPessoa != null) {
			consulta.concatenar(" AND pessoaFisica.codPessoa = :codPessoa ");
			consulta.adicionarParametro("codPessoa", codPessoa);
		}
		// Sorted by CPF and then matricula, so each person's items arrive grouped, then by month
		// and item id within each matricula.
		consulta.concatenar(" ORDER BY pessoaFisica.cpf, pessoaPublica.matricula, competencia.nrMesCompetencia, item.idItemCalculo ");
		return conexao.buscar(consulta);
	}

	/**
	 * Pagamentos de diárias (liquidações registradas como diária na contabilidade) efetivados pela
	 * entidade no ano, com a cadeia do empenho até o fornecedor.
	 */
	@SuppressWarnings("unchecked")
	public List<Scp55PagamentoEfetivadoModel> listaDiarias(Integer codEntidade, Integer ano) {
		ConsultaComParametros consulta = new ConsultaComParametros(Scp55PagamentoEfetivadoModel.class);
		consulta.concatenar(" SELECT pagamentoEfetivado FROM Scp55PagamentoEfetivadoModel pagamentoEfetivado ");
		consulta.concatenar(" JOIN FETCH pagamentoEfetivado.pagamento pagamento ");
		consulta.concatenar(" JOIN FETCH pagamento.liquidacao liquidacao ");
		consulta.concatenar(" JOIN FETCH liquidacao.empenho empenho ");
		consulta.concatenar(" WHERE pagamento.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND pagamentoEfetivado.data BETWEEN :dataInicio AND :dataFim ");
		// A payment qualifies when its liquidation has at least one per diem record. EXISTS keeps
		// a single row per payment even when the liquidation has several.
		consulta.concatenar(" AND EXISTS (SELECT diaria.idDiaria FROM Scp55DiariaModel diaria ");
		consulta.concatenar("   WHERE diaria.liquidacao.idLiquidacao = liquidacao.idLiquidacao) ");
		consulta.concatenar(" ORDER BY pagamentoEfetivado.data, pagamento.idPagamento ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		// BETWEEN includes both ends, covering 1 January to 31 December of ano.
		consulta.adicionarParametro("dataInicio", TreatDate.getDate(1, 1, ano));
		consulta.adicionarParametro("dataFim", TreatDate.getDate(31, 12, ano));
		return conexao.buscar(consulta);
	}

	/**
	 * Estornos, feitos pela entidade, dos pagamentos de diárias efetivados no ano.
	 */
	@SuppressWarnings("unchecked")
	public List<Scp55EstornoPagamentoModel> listaEstornoDiarias(Integer codEntidade, Integer ano) {
		ConsultaComParametros consulta = new ConsultaComParametros(Scp55EstornoPagamentoModel.class);
		consulta.concatenar(" SELECT estorno FROM Scp55EstornoPagamentoModel estorno ");
		consulta.concatenar(" JOIN FETCH estorno.pagamento pagamento ");
		// The year is taken from the effective date of the reversed payment, not from the reversal
		// itself. A reversal made the next year for a payment in this year is therefore included.
		consulta.concatenar(" JOIN pagamento.pagamentoEfetivado pagamentoEfetivado ");
		// The entity is matched on the reversal's own codEntidade field, not through the payment.
		consulta.concatenar(" WHERE estorno.codEntidade = :codEntidade ");
		consulta.concatenar(" AND pagamentoEfetivado.data BETWEEN :dataInicio AND :dataFim ");
		consulta.concatenar(" AND EXISTS (SELECT diaria.idDiaria FROM Scp55DiariaModel diaria ");
		consulta.concatenar("   WHERE diaria.liquidacao.idLiquidacao = pagamento.liquidacao.idLiquidacao) ");
		consulta.concatenar(" ORDER BY estorno.idEstornoPagamento ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		consulta.adicionarParametro("dataInicio", TreatDate.getDate(1, 1, ano));
		consulta.adicionarParametro("dataFim", TreatDate.getDate(31, 12, ano));
		return conexao.buscar(consulta);
	}

	/**
	 * Beneficiários de pensão alimentícia de que a pessoa física é responsável, cadastrados para
	 * todas as entidades ou para esta.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhBeneficiarioPensaoAlimenticiaModel> listaBeneficiariosPensaoAlimenticia(Integer codEntidade, Integer codPessoaResponsavel) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhBeneficiarioPensaoAlimenticiaModel.class);
		consulta.concatenar(" SELECT beneficiario FROM SrhBeneficiarioPensaoAlimenticiaModel beneficiario ");
		consulta.concatenar(" JOIN FETCH beneficiario.pessoa pessoa ");
		// LEFT JOIN keeps beneficiaries whose entidade is null, so the all-entities branch can
		// still match them; an inner join would drop such rows.
		consulta.concatenar(" LEFT JOIN beneficiario.entidade entidade ");
		consulta.concatenar(" WHERE beneficiario.responsavel.codPessoa = :codPessoaResponsavel ");
		// A beneficiary qualifies if registered for all entities, or for a specific entity equal
		// to codEntidade.
		consulta.concatenar(" AND (beneficiario.tipoEntidade = :tipoTodasEntidades ");
		consulta.concatenar("      OR (beneficiario.tipoEntidade = :tipoEntidadeEspecifica AND entidade.codEntidade = :codEntidade)) ");
		consulta.concatenar(" ORDER BY beneficiario.idBenefPensaoAlimenticia ");
		consulta.adicionarParametro("codPessoaResponsavel", codPessoaResponsavel);
		consulta.adicionarParametro("tipoTodasEntidades", TipoEntidadeBeneficiarioPensaoAlimenticiaType.TODAS_ENTIDADE);
		consulta.adicionarParametro("tipoEntidadeEspecifica", TipoEntidadeBeneficiarioPensaoAlimenticiaType.ENTIDADE_ESPECIFICA);
		consulta.adicionarParametro("codEntidade", codEntidade);
		return conexao.buscar(consulta);
	}
}
