/*
 * processar checks the screen input and derives four day-level dates from it. It loads the
 * candidate methods through obterFormasPagamentoNaDataBase, then for each one fetches the previous
 * method through obterFormaAnterior. It decides whether the move is allowed, updates both records
 * and appends a report row. Both lookups use the session's entity and run on a single connection.
 */
package es.solbetra.controlador.configuracao.atualizardadospagamento;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.model.Arquivo;
import es.brucutu.utils.TreatDate;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.model.SrhFormaPagPessoaPublicaModel;
import es.solbetra.types.TpDataBaseAtualizacaoDataVigenciaType;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Moves the start of the payment methods that begin on the base date (data única) to the new
 * date, and the end of each registration's previous payment method (the one that ended the day
 * before the old start) to the day before the new start. A method whose new period would be
 * empty, or whose previous method would end before it starts, is left as it is and reported. All
 * changes are written in one transaction; the result is a CSV report.
 */
public class ProcessarAtualizarDataVigencia {

	private final AuxSessionModel auxSession;

	public ProcessarAtualizarDataVigencia(AuxSessionModel auxSession) {
		this.auxSession = auxSession;
	}

	public Arquivo processar(AtualizarDadosPagamentoModelView modelView) {
		// Both checks throw before any connection is opened.
		if (!TpDataBaseAtualizacaoDataVigenciaType.DATA_UNICA.equals(modelView.getTipoDataBase()) || modelView.getDataAtualizacao() == null) {
			throw new ExceptionBusiness("Informe a data base (data única) das formas de pagamento a atualizar.");
		}
		if (modelView.getDataInicioFimVigencia() == null) {
			throw new ExceptionBusiness("O campo [Atualizar] Data de vigência deve ser informado.");
		}
		// Dates are set to midnight so the comparisons and the day-range queries work on whole
		// days.
		Date dataBase = TreatDate.ajustaHoraParaZeroHoras(modelView.getDataAtualizacao());
		Date novoInicio = TreatDate.ajustaHoraParaZeroHoras(modelView.getDataInicioFimVigencia());
		// For example, with the base date on the 10th and the new start on the 15th, the previous
		// method that now ends on the 9th is moved to end on the 14th.
		Date novoFimAnterior = TreatDate.adicionaDiasToDate(novoInicio, -1);
		Date fimAnteriorAtual = TreatDate.adicionaDiasToDate(dataBase, -1);

		StringBuilder conteudo = new StringBuilder();
		conteudo.append("Atualizar data de vigência dos dados de pagamento\r\n");
		conteudo.append("Data base;").append(TreatDate.formatar(dataBase)).append(";Nova data de início;").append(TreatDate.formatar(novoInicio)).append("\r\n\r\n");
		conteudo.append("Matrícula;Nome;Banco;Agência;Conta;Início anterior;Início atualizado;Fim da forma anterior;Fim atualizado;Situação\r\n");

		int atualizadas = 0;
		try (Conexao conexao = new Conexao(auxSession)) {
			List<SrhFormaPagPessoaPublicaModel> formas = obterFormasPagamentoNaDataBase(conexao, modelView, dataBase);
			conexao.beginTransaction();
			try {
				for (SrhFormaPagPessoaPublicaModel forma : formas) {
					SrhFormaPagPessoaPublicaModel anterior = obterFormaAnterior(conexao, forma, fimAnteriorAtual);
					String situacao = null;
					// A method that ends on the new start day itself passes, because before is
					// strict.
					if (forma.getDtFimUtilizacao() != null && forma.getDtFimUtilizacao().before(novoInicio)) {
						situacao = "Não atualizada: a nova data de início é posterior ao fim de vigência da forma de pagamento.";
					} else if (anterior != null && anterior.getDtInicioUtilizacao() != null && !novoFimAnterior.after(anterior.getDtInicioUtilizacao())) {
						situacao = "Não atualizada: a forma de pagamento anterior terminaria antes do seu início.";
					}
					// Taken before any update, so the report shows the old end next to the new
					// one.
					String fimAnteriorTexto = anterior == null ? "" : TreatDate.formatar(anterior.getDtFimUtilizacao());
					if (situacao == null) {
						forma.setDtInicioUtilizacao(novoInicio);
						conexao.atualizar(forma);
						if (anterior != null) {
							anterior.setDtFimUtilizacao(novoFimAnterior);
							conexao.atualizar(anterior);
						}
						situacao = "Atualizada";
						atualizadas++;
					}
					conteudo.append(forma.getPessoaPublica().getMatricula()).append(";").append(forma.getPessoaPublica().getNome()).append(";");
					if (forma.getAgencia() != null) {
						conteudo.append(forma.getAgencia().getPk().getCodBanco()).append(";").append(forma.getAgencia().getPk().getCodAgencia()).append(";");
					} else {
						conteudo.append(";;");
					}
					conteudo.append(forma.getNrContaBancaria() == null ? "" : forma.getNrContaBancaria()).append(";");
					// The "Início anterior" column is always the base date, because every loaded
					// method began then; the next column is read after the update, so it still
					// shows the base date when the method was not updated.
					conteudo.append(TreatDate.formatar(dataBase)).append(";").append(TreatDate.formatar(forma.getDtInicioUtilizacao())).append(";");
					conteudo.append(fimAnteriorTexto).append(";").append(anterior == null ? "" : TreatDate.formatar(anterior.getDtFimUtilizacao())).append(";");
					conteudo.append(situacao).append("\r\n");
				}
				conexao.commitTransaction();
			} catch (RuntimeException e) {
				conexao.rollbackTransaction();
				// One failure rolls back every change made in the run.
				throw new ExceptionBusiness("Erro ao atualizar a data de vigência dos dados de pagamento. " + e.getMessage(), e);
			}
			conteudo.append("\r\nFormas de pagamento encontradas;").append(formas.size()).append("\r\n");
			conteudo.append("Formas de pagamento atualizadas;").append(atualizadas).append("\r\n");
		}
		return new Arquivo("Atualizar_data_vigencia_dados_pagamento.csv", conteudo.toString().getBytes(StandardCharsets.UTF_8));
	}

	@SuppressWarnings("unchecked")
	private List<SrhFormaPagPessoaPublicaModel> obterFormasPagamentoNaDataBase(Conexao conexao, AtualizarDadosPagamentoModelView modelView, Date dataBase) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhFormaPagPessoaPublicaModel.class);
		consulta.concatenar(" SELECT formaPagamento FROM SrhFormaPagPessoaPublicaModel formaPagamento ");
		consulta.concatenar(" JOIN FETCH formaPagamento.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		// The range runs from midnight to 23:59 of the base date, so a start stored with a time of
		// day still matches.
		consulta.concatenar(" AND formaPagamento.dtInicioUtilizacao BETWEEN :inicioDia AND :fimDia ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		consulta.adicionarParametro("inicioDia", dataBase);
		consulta.adicionarParametro("fimDia", TreatDate.ajustaHoraPara23e59(dataBase));
		if (modelView.getIdGrupoPagamento() != null) {
			consulta.concatenar(" AND formaPagamento.grupoPagamento.idGrupoPagamento = :idGrupoPagamento ");
			consulta.adicionarParametro("idGrupoPagamento", modelView.getIdGrupoPagamento());
		}
		if (modelView.getCodBanco() != null) {
			consulta.concatenar(" AND formaPagamento.agencia.pk.codBanco = :codBanco ");
			consulta.adicionarParametro("codBanco", modelView.getCodBanco());
		}
		consulta.concatenar(" ORDER BY pessoaPublica.matricula ");
		// The entity, date range and optional group and bank filters all narrow the same query;
		// rows come back sorted by registration.
		return new ArrayList<SrhFormaPagPessoaPublicaModel>(conexao.buscar(consulta));
	}

	/** The registration's payment method that ended the day before the old start, if any. */
	@SuppressWarnings("unchecked")
	private SrhFormaPagPessoaPublicaModel obterFormaAnterior(Conexao conexao, SrhFormaPagPessoaPublicaModel forma, Date fimAnterior) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhFormaPagPessoaPublicaModel.class);
		consulta.concatenar(" SELECT formaPagamento FROM SrhFormaPagPessoaPublicaModel formaPagamento ");
		consulta.concatenar(" WHERE formaPagamento.pessoaPublica.idPessoaPublica = :idPessoaPublica ");
		// Excludes the method itself, which could otherwise match when it also ends on that day.
		consulta.concatenar(" AND formaPagamento.idFormaPagPessoaPublica <> :idFormaPagPessoaPublica ");
		consulta.concatenar(" AND formaPagamento.dtFimUtilizacao BETWEEN :inicioDia AND :fimDia ");
		consulta.adicionarParametro("idPessoaPublica", forma.getPessoaPublica().getIdPessoaPublica());
		consulta.adicionarParametro("idFormaPagPessoaPublica", forma.getIdFormaPagPessoaPublica());
		consulta.adicionarParametro("inicioDia", fimAnterior);
		consulta.adicionarParametro("fimDia", TreatDate.ajustaHoraPara23e59(fimAnterior));
		List<SrhFormaPagPessoaPublicaModel> anteriores = conexao.buscar(consulta);
		// When several methods end that day, only the first one returned is used.
		return anteriores.isEmpty() ? null : anteriores.get(0);
	}
}
