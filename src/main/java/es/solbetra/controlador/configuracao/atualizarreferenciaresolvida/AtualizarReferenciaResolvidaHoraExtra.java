/*
 * Rewrites the stored resolved reference of one verba's calculation items from summed overtime
 * hours, and returns a semicolon-separated CSV listing the changes. processarHorasExtras checks
 * the chosen overtime type and writes the report header. It then loads the items through
 * obterItens before opening the transaction. For each item it asks obterHoras for the hours of the
 * item's competence and saves only items whose text changes. Rows are written inside the loop and
 * the totals only after the commit, so a failure rolls back every update and returns no file.
 */
package es.solbetra.controlador.configuracao.atualizarreferenciaresolvida;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.model.Arquivo;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhTipoHoraExtraModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Rewrites the resolved reference of the calculation items of the chosen overtime verba with the
 * hours of the chosen overtime type launched for the registration in the item's competence (the
 * same value VlHorasExtrasMes records when it calculates). Only items of non-cancelled
 * calculations whose competence lies in the period are touched; all in one transaction.
 */
public class AtualizarReferenciaResolvidaHoraExtra {

	/**
	 * Session of the logged user; each Conexao is opened with it and obterItens reads the entity
	 * code from it.
	 */
	private final AuxSessionModel auxSession;

	public AtualizarReferenciaResolvidaHoraExtra(AuxSessionModel auxSession) {
		this.auxSession = auxSession;
	}

	public Arquivo processarHorasExtras(AtualizarReferenciaResolvidaModelView modelView) {
		Integer idTipoHoraExtra = modelView.getIdTipoHoraExtra();
		if (idTipoHoraExtra == null) {
			throw new ExceptionBusiness("O campo Movimento deve ser informado.");
		}
		// Competences are packed as year*100+month so a period compares as one integer: March 2024
		// becomes 202403, and 11/2023 to 02/2024 becomes 202311..202402, which matches the
		// expression in obterItens.
		int inicio = modelView.getAnoIni() * 100 + modelView.getMesIni();
		int fim = modelView.getAnoFim() * 100 + modelView.getMesFim();
		StringBuilder conteudo = new StringBuilder();
		int alterados = 0;
		try (Conexao conexao = new Conexao(auxSession)) {
			SrhTipoHoraExtraModel tipoHoraExtra = conexao.buscar(SrhTipoHoraExtraModel.class, idTipoHoraExtra);
			// The id parsed from the screen may match no stored type; stop here, before anything
			// is written.
			if (tipoHoraExtra == null) {
				throw new ExceptionBusiness("Tipo de hora extra não encontrado: " + idTipoHoraExtra);
			}
			conteudo.append("Atualizar referência resolvida - Hora Extra\r\n");
			conteudo.append("Tipo de hora extra;").append(tipoHoraExtra.getCodigo()).append(" - ").append(tipoHoraExtra.getNome()).append("\r\n");
			conteudo.append("Verba;").append(modelView.getNrVerba()).append("\r\n");
			conteudo.append("Período;").append(String.format("%02d/%d", modelView.getMesIni(), modelView.getAnoIni())).append(" a ")
					.append(String.format("%02d/%d", modelView.getMesFim(), modelView.getAnoFim())).append("\r\n\r\n");
			conteudo.append("Competência do cálculo;Tipo de cálculo;Matrícula;Nome;Competência do item;Referência anterior;Referência atualizada\r\n");

			// Items are read before beginTransaction; only the updates run inside it.
			List<SrhItemCalculoModel> itens = obterItens(conexao, modelView.getNrVerba(), inicio, fim);
			conexao.beginTransaction();
			try {
				for (SrhItemCalculoModel item : itens) {
					// An item without a competence of its own takes the calculation's competence,
					// both for the hours lookup and for the report's item column.
					SrhCompetenciaModel competenciaItem = item.getCompetencia() != null ? item.getCompetencia() : item.getCalculo().getCompetencia();
					BigDecimal horas = obterHoras(conexao, item.getCalculo().getPessoaPublica().getIdPessoaPublica(), idTipoHoraExtra,
							competenciaItem.getIdCompetencia());
					// Normalised text, so equal amounts compare equal: 12.50 gives "12.5", 10.00
					// gives "10" and no hours give "0". A stored "10.00" therefore differs from
					// "10" and is rewritten.
					String referencia = horas.stripTrailingZeros().toPlainString();
					String anterior = item.getReferenciaResolvida();
					// Unchanged items are neither saved nor listed, so the rows show only real
					// changes while Itens encontrados still counts every item loaded.
					if (referencia.equals(anterior)) {
						continue;
					}
					item.setReferenciaResolvida(referencia);
					conexao.atualizar(item);
					alterados++;
					// The first column is the calculation's competence and the fifth the item's;
					// they differ when the item carries its own competence.
					conteudo.append(item.getCalculo().getCompetencia().getDescricao()).append(";").append(item.getCalculo().getTpCalculo().getDescription())
							.append(";").append(item.getCalculo().getPessoaPublica().getMatricula()).append(";")
							.append(item.getCalculo().getPessoaPublica().getNome()).append(";").append(competenciaItem.getDescricao()).append(";")
							.append(anterior == null ? "" : anterior).append(";").append(referencia).append("\r\n");
				}
				conexao.commitTransaction();
			} catch (RuntimeException e) {
				conexao.rollbackTransaction();
				throw e;
			}
			conteudo.append("\r\nItens encontrados;").append(itens.size()).append("\r\nItens atualizados;").append(alterados).append("\r\n");
		}
		// The report has CRLF line ends and is encoded as UTF-8 bytes.
		return new Arquivo("Atualizar_referencia_resolvida_hora_extra.csv", conteudo.toString().getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Loads the verba's items from calculations of the session's entity whose execution has no
	 * cancellation date and whose calculation competence lies in inicio..fim, both ends inclusive.
	 * JOIN FETCH brings the calculation, its competence and the person in the same query, since
	 * the loop reads them for every item. ORDER BY year, month and registration sets the report's
	 * row order.
	 */
	@SuppressWarnings("unchecked")
	private List<SrhItemCalculoModel> obterItens(Conexao conexao, Integer nrVerba, int inicio, int fim) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhItemCalculoModel.class);
		consulta.concatenar(" SELECT item FROM SrhItemCalculoModel item ");
		consulta.concatenar(" JOIN FETCH item.calculo calculo ");
		consulta.concatenar(" JOIN FETCH calculo.competencia competencia ");
		consulta.concatenar(" JOIN FETCH calculo.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN calculo.execucao execucao ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" JOIN item.verba verba ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND verba.nrVerba = :nrVerba ");
		consulta.concatenar(" AND execucao.dataCancelamento IS NULL ");
		consulta.concatenar(" AND (competencia.nrAnoCompetencia * 100 + competencia.nrMesCompetencia) BETWEEN :inicio AND :fim ");
		consulta.concatenar(" ORDER BY competencia.nrAnoCompetencia, competencia.nrMesCompetencia, pessoaPublica.matricula ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		consulta.adicionarParametro("nrVerba", nrVerba);
		consulta.adicionarParametro("inicio", inicio);
		consulta.adicionarParametro("fim", fim);
		return new ArrayList<SrhItemCalculoModel>(conexao.buscar(consulta));
	}

	/**
	 * Sums qtdeHoras over all launches of this overtime type for the person in the competence. SUM
	 * yields null when there are none; that becomes zero, so the item gets the reference "0".
	 */
	private BigDecimal obterHoras(Conexao conexao, Integer idPessoaPublica, Integer idTipoHoraExtra, Integer idCompetencia) {
		ConsultaComParametros consulta = new ConsultaComParametros(BigDecimal.class);
		consulta.concatenar(" SELECT SUM(horaExtra.qtdeHoras) FROM SrhHoraExtraModel horaExtra ");
		consulta.concatenar(" WHERE horaExtra.pessoaPublica.idPessoaPublica = :idPessoaPublica ");
		consulta.concatenar(" AND horaExtra.tipoHoraExtra.idTipoHoraExtra = :idTipoHoraExtra ");
		consulta.concatenar(" AND horaExtra.competencia.idCompetencia = :idCompetencia ");
		consulta.adicionarParametro("idPessoaPublica", idPessoaPublica);
		consulta.adicionarParametro("idTipoHoraExtra", idTipoHoraExtra);
		consulta.adicionarParametro("idCompetencia", idCompetencia);
		BigDecimal horas = conexao.buscarResultadoUnico(consulta);
		return horas == null ? BigDecimal.ZERO : horas;
	}
}
