/*
 * One query loads the year's diarias of the session's entity, or of one person, with pessoa
 * publica and pessoa fisica fetched and rows sorted by person and date. The loop groups the rows
 * by person and month in two LinkedHashMaps that share one key: one holds the DTO and the other
 * the running total. The result lists the DTOs in first-seen order, which is by person and then by
 * month.
 */
package es.solbetra.business.remessa.dirf;

import es.brucutu.model.Competencia;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.controlador.remessa.dirfesocial.dto.DadosItemCalculoDTO;
import es.solbetra.model.movimento.SrhDiariaModel;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.tipocodigo.TpCodigoDirfType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Daily allowances (diarias) of the calendar year, as brought from the accounting system, as the
 * RIDAC (diarias and ajuda de custo) values of the DIRF/eSocial remittance: one value per person
 * and month.
 */
public class RemessaDirfDiariaWebPlanoRIDAC {

	private Conexao conexao;
	private AuxSessionModel auxSession;

	public RemessaDirfDiariaWebPlanoRIDAC(Conexao conexao, AuxSessionModel auxSession) {
		this.conexao = conexao;
		this.auxSession = auxSession;
	}

	/**
	 * The diarias of the year by person and month; only the person given when there is one.
	 */
	@SuppressWarnings("unchecked")
	public List<DadosItemCalculoDTO> carregaValoresDiariasEsocial(Integer anoCalendario, Integer codPessoa) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhDiariaModel.class);
		consulta.concatenar(" SELECT diaria FROM SrhDiariaModel diaria ");
		consulta.concatenar(" JOIN FETCH diaria.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN FETCH pessoaPublica.pessoaFisica pessoaFisica ");
		consulta.concatenar(" WHERE pessoaPublica.entidade.codEntidade = :codEntidade ");
		// BETWEEN includes both bounds, which are the first day of January and the last day of
		// December taken from Competencia.
		consulta.concatenar(" AND diaria.data BETWEEN :inicioAno AND :fimAno ");
		// With no person, the whole entity's year is loaded.
		if (codPessoa != null) {
			consulta.concatenar(" AND pessoaFisica.codPessoa = :codPessoa ");
			consulta.adicionarParametro("codPessoa", codPessoa);
		}
		// This sort, kept by the LinkedHashMap, fixes the output order.
		consulta.concatenar(" ORDER BY pessoaFisica.codPessoa, diaria.data ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		consulta.adicionarParametro("inicioAno", new Competencia(anoCalendario, 1).getPrimeiroDia());
		consulta.adicionarParametro("fimAno", new Competencia(anoCalendario, 12).getUltimoDia());

		Map<String, DadosItemCalculoDTO> porPessoaEMes = new LinkedHashMap<String, DadosItemCalculoDTO>();
		Map<String, BigDecimal> totalPorPessoaEMes = new LinkedHashMap<String, BigDecimal>();
		for (SrhDiariaModel diaria : (List<SrhDiariaModel>) conexao.buscar(consulta)) {
			SrhPessoaFisicaModel pessoa = diaria.getPessoaPublica().getPessoaFisica();
			Calendar data = Calendar.getInstance();
			data.setTime(diaria.getData());
			// Calendar months start at 0, so a diaria in March gives 3; the month follows the
			// JVM's default time zone.
			int mes = data.get(Calendar.MONTH) + 1;
			// For person 15 in March the key is 15|3.
			String chavePessoaMes = pessoa.getCodPessoa() + "|" + mes;
			// The DTO is built only at the first diaria of a person and month, and later diarias
			// reuse it.
			DadosItemCalculoDTO valor = porPessoaEMes.computeIfAbsent(chavePessoaMes, chave -> {
				DadosItemCalculoDTO novo = new DadosItemCalculoDTO();
				novo.setPessoaFisica(pessoa);
				novo.setCpf(pessoa.getCpf());
				novo.setNome(pessoa.getNome());
				novo.setNrMesCompetencia(mes);
				novo.setNrAnoCompetencia(anoCalendario);
				novo.setTpCodigoDirf(TpCodigoDirfType.RIDAC);
				novo.setDataNascimento(pessoa.getDataNascimento());
				novo.setTipoPessoaPublica(TipoPessoaPublicaType.NAO_ENUMERADO);
				return novo;
			});
			// Diarias of 100 and 50 in the same month leave 150, and the DTO is rewritten with the
			// running total at each diaria.
			BigDecimal total = totalPorPessoaEMes.merge(chavePessoaMes, valorDaDiaria(diaria), BigDecimal::add);
			valor.setValor(total);
		}
		// An empty year gives an empty list.
		return new ArrayList<DadosItemCalculoDTO>(porPessoaEMes.values());
	}

	/**
	 * The stored valor wins; otherwise the unit value times the quantity is used, e.g. 80 times
	 * 2.5 gives 200; otherwise zero, so the diaria still creates its month entry.
	 */
	private static BigDecimal valorDaDiaria(SrhDiariaModel diaria) {
		if (diaria.getValor() != null) {
			return diaria.getValor();
		}
		if (diaria.getValorUnitario() != null && diaria.getQuantidade() != null) {
			return diaria.getValorUnitario().multiply(diaria.getQuantidade());
		}
		return BigDecimal.ZERO;
	}
}
