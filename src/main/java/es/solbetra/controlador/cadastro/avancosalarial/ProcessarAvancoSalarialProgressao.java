package es.solbetra.controlador.cadastro.avancosalarial;

import es.brucutu.model.Arquivo;
import es.brucutu.model.Periodo;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.pdf.ConverteHtmlParaPdf;
import es.brucutu.utils.sort.Ordenador;
import es.common.dao.DaoBase;
import es.solbetra.business.avancosalarial.AvancoSalarialBO;
import es.solbetra.business.avancosalarial.ValidaRegistroAvancoSalarial;
import es.solbetra.business.cargo.CargoBO;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.business.configuracaoavancosalarial.ConfiguracaoAvancoSalarialBO;
import es.solbetra.controlador.relatorio.aquisicaotemposervico.ServidorTempoServico;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhConfiguracaoAvancoSalarialModel;
import es.solbetra.model.SrhConfiguracaoAvancoSalarialTipoAfastamentoModel;
import es.solbetra.model.SrhConfiguracaoAvancoSalarialTipoAfastamentoQuantidadeDiasModel;
import es.solbetra.model.SrhConfiguracaoAvancoSalarialTipoOutrosModel;
import es.solbetra.model.SrhNivelSalarialModel;
import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;
import es.solbetra.model.movimento.SrhFaltaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaCboModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaConfiguracaoAvancoSalarialModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorNivelSalarialModel;
import es.solbetra.types.TpAcaoParaAfastamentoAvancoSalarialType;
import es.solbetra.types.TpConsistenciaAvancoSalarialType;
import es.solbetra.types.TpDataBaseType;
import es.solbetra.types.TpLeiCongelamentoPeriodoBeneficiosType;
import es.solbetra.types.TpSimNaoType;
import es.solbetra.types.TpTipoOutroConfiguracaoAvancoSalarialType;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProcessarAvancoSalarialProgressao {

	private DaoBase dao;
	private Integer mesesCongeladosPorLei = 0;
	private boolean isRelatorio = false;

	public ProcessarAvancoSalarialProgressao(DaoBase dao, boolean isRelatorio) {
		this.dao = dao;
		this.isRelatorio = isRelatorio;
	}

	public ProcessarAvancoSalarialProgressao(DaoBase dao) {
		this.dao = dao;
		this.isRelatorio = false;
	}

	/**
	 * Lista pessoas para avanço salarial, incluindo o avanço na data de efetivação
	 * quando configurado
	 */
	public FormularioAvancoSalarialModelView listar(FormularioAvancoSalarialModelView formulario,
			SrhConfiguracaoAvancoSalarialModel configuracao) {
		List<Integer> idsPessoaPublica = null;
		if (formulario.getIdPessoaPublica() != null) {
			idsPessoaPublica = Arrays.asList(formulario.getIdPessoaPublica());
		}

		/*
		 * Pessoas a serem listadas
		 */
		List<AvancoSalarialModelView> listModelView = new ArrayList<AvancoSalarialModelView>();

		// Última competência cadastrada
		Date ultimoDiaCompetencia = TreatDate.ajustaHoraPara23e59(obterUltiDiaCompetencia().getUltimoDia());

		List<SrhPessoaPublicaModel> listPessoaPublicaAvanco = new AvancoSalarialBO(dao)
				.listPessoaPublicaParaAvancoSalarial(configuracao, idsPessoaPublica, null);
		listModelView.addAll(carregarListagemDePessoasParaAvancoSalarial(listPessoaPublicaAvanco, configuracao,
				ultimoDiaCompetencia));

		/**
		 * Caso exista avanço salarial na data de efetivação ambos adicionados na
		 * mesma lista
		 */
		if (configuracao.getTipoDataAvancoSalarial().equals(TpDataBaseType.DATA_EFETIVCAO)
				&& configuracao.getConcedeAvancoNaDataDeEfetivacao() != null
				&& configuracao.getConcedeAvancoNaDataDeEfetivacao()) {

			List<SrhPessoaPublicaModel> listaPessoaPublicaAvancoNaDataEfetivacao = new AvancoSalarialBO(dao)
					.listarPessoaParaAvancoSalarialEfetivacaoPorIdConfiguracaoAvanco(
							configuracao.getIdConfiguracaoAvancoSalarial());
			listModelView
					.addAll(carregarPessoasAvancoEfetivacao(listaPessoaPublicaAvancoNaDataEfetivacao, configuracao,
							ultimoDiaCompetencia));
		}

		/**
		 * Remove registros iguais com base na equals e hash code
		 */
		listModelView = new ArrayList<AvancoSalarialModelView>(new HashSet<AvancoSalarialModelView>(listModelView));

		formulario.setPessoasParaAvancoSalarial(aplicarFiltroTela(formulario.getTipoConsistencia(), listModelView));

		return formulario;
	}

	/**
	 * Aplica o filtro de consistencia da lista
	 */
	private List<AvancoSalarialModelView> aplicarFiltroTela(TpConsistenciaAvancoSalarialType tipoConsistencia,
			List<AvancoSalarialModelView> listModelView) {
		/*
		 * Última competência geral
		 */
		Date ultimoDiaCompetencia = TreatDate.ajustaHoraPara23e59(obterUltiDiaCompetencia().getUltimoDia());

		List<AvancoSalarialModelView> listaProcessada = new ArrayList<AvancoSalarialModelView>();
		for (AvancoSalarialModelView avancoSalarial : listModelView) {
			// Todos válidos
			if (TpConsistenciaAvancoSalarialType.TODOS_OK.equals(tipoConsistencia)) {
				if (avancoSalarial.isAvancoNaDataDeEfetivacao()) {
					avancoSalarial.setSelecionado(false);
					listaProcessada.add(avancoSalarial);
				} else if (ValidaRegistroAvancoSalarial.ehValido(avancoSalarial, ultimoDiaCompetencia, isRelatorio)) {
					avancoSalarial.setSelecionado(false);
					listaProcessada.add(avancoSalarial);
				}
			}

			// Efetivação records never appear in the observação or perdeu filters.
			if (!avancoSalarial.isAvancoNaDataDeEfetivacao() && !ValidaRegistroAvancoSalarial
					.ehValido(avancoSalarial, ultimoDiaCompetencia, isRelatorio)) {
				// Exceto os que não possui regra de observação (Ou seja perdeu direito).
				if (TpConsistenciaAvancoSalarialType.TODOS_OBSERVACAO.equals(tipoConsistencia)) {
					if (!avancoSalarial.getPerdeuDireitoAvancoSalarial()) {
						avancoSalarial.setSelecionado(false);
						listaProcessada.add(avancoSalarial);
					}
				} else if (TpConsistenciaAvancoSalarialType.TODOS_PERDEU.equals(tipoConsistencia)) {
					if (avancoSalarial.getPerdeuDireitoAvancoSalarial()) {
						avancoSalarial.setSelecionado(false);
						listaProcessada.add(avancoSalarial);
					}
				}
			}
		}
		return Ordenador.ordenarAsc(listaProcessada, "matricula", "nome");
	}

	/**
	 * Carrega toda a listagem para o avanço salarial
	 */
	private List<AvancoSalarialModelView> carregarListagemDePessoasParaAvancoSalarial(
			List<SrhPessoaPublicaModel> listPessoaPublica, SrhConfiguracaoAvancoSalarialModel configuracao,
			Date ultimoDiaCompetenciaVigente) {

		/*
		 * Carrega todo o histórico do nível salarial de uma vez
		 */
		List<HistoricoAlteracaoNivelSalarial> listHistoricoNivelSalarial = new AvancoSalarialBO(dao)
				.listHistoricoNivelSalarial(configuracao);

		// Pessoas a serem listadas
		List<AvancoSalarialModelView> listModelView = new ArrayList<AvancoSalarialModelView>();

		// Quantidade de meses que dever ser congelados
		mesesCongeladosPorLei = obterQuantidadeMesesCongelados(configuracao, obterUltiDiaCompetencia());

		/*
		 * Gerando pessoas para avanco salarial
		 */
		for (SrhPessoaPublicaModel pessoaPublica : listPessoaPublica) {
			// Ignora o vínculo que não possui nivel relacionado.
			if (pessoaPublica.getNivelSalarial() != null) {
				/*
				 * Busca a maior data de alteração entre todos servidores nivel salarial para
				 * este tipo de avanço salarial.
				 */
				Date dataBase = TreatDate.ajustaHoraPara23e59(
						obterUltimaPorTipoAvanco(pessoaPublica, configuracao, ultimoDiaCompetenciaVigente));

				AvancoSalarialModelView modelView = new AvancoSalarialModelView(pessoaPublica, dataBase);
				listModelView.add(validarRegrasModelView(pessoaPublica, configuracao, listHistoricoNivelSalarial,
						modelView, ultimoDiaCompetenciaVigente));
			}
		}

		/**
		 * Bufferização dos niveis salariais por cargo, com o intuito de executar uma
		 * unica vez a consulta por cargo
		 */
		Map<Integer, List<SrhNivelSalarialModel>> mapNiveisSalariais = new HashMap<Integer, List<SrhNivelSalarialModel>>();

		/*
		 * Adicionando os próximos niveis salariais a lista.
		 */
		for (AvancoSalarialModelView pessoaPublica : listModelView) {
			List<SrhNivelSalarialModel> listNivelSalarial = mapNiveisSalariais.get(pessoaPublica.getIdCargo());
			if (listNivelSalarial == null) {
				listNivelSalarial = new CargoBO(dao).getNiveisSalarialPorCargo(pessoaPublica.getIdCargo());
				mapNiveisSalariais.put(pessoaPublica.getIdCargo(), listNivelSalarial);
			}
			pessoaPublica = processarProximoNivelSalarial(configuracao, pessoaPublica,
					Ordenador.ordenarAsc(listNivelSalarial, "nrNivelSalarial"), ultimoDiaCompetenciaVigente);
		}

		return listModelView;
	}

	/**
	 * Obter última data de alteração entre todos servidores níveis para este tipo
	 * de avanço salarial
	 */
	private Date obterUltimaPorTipoAvanco(SrhPessoaPublicaModel pessoaPublica,
			SrhConfiguracaoAvancoSalarialModel configuracao, Date ultimoDiaCompetenciaVigente) {

		/*
		 * a ultima data vigente
		 */
		if (TpSimNaoType.NAO.equals(configuracao.getValidarSomenteTipoAvancoSalarialSelecionado())) {
			return ultimoDiaCompetenciaVigente;
		}

		/**
		 * Verifica existem servidores niveis para o vinculo
		 */
		if (pessoaPublica.getServidorNivelSalarialCollection() != null
				&& !pessoaPublica.getServidorNivelSalarialCollection().isEmpty()) {
			List<SrhServidorNivelSalarialModel> listDoTipoAvanco = new ArrayList<SrhServidorNivelSalarialModel>();

			/*
			 * Filtrar apenas registros doTipoAvanco informado
			 */
			for (SrhServidorNivelSalarialModel servidorNivelSalarial : pessoaPublica
					.getServidorNivelSalarialCollection()) {
				// Ignora a configuração que é null ou não é do mesmo tipo da Configuração do
				// formulário do avanço salarial.
				if (servidorNivelSalarial.getConfiguracaoAvancoSalarial() == null
						|| !configuracao.getTipoDataAvancoSalarial()
								.equals(servidorNivelSalarial.getConfiguracaoAvancoSalarial().getTipoDataAvancoSalarial())) {
					continue;
				}
				listDoTipoAvanco.add(servidorNivelSalarial);
			}

			/**
			 * Significa que todos foram ignorados acima
			 */
			if (listDoTipoAvanco.isEmpty()) {
				return ultimoDiaCompetenciaVigente;
			}
			/*
			 * Retorna a maior data de alteração ou data de criação
			 */
			return Ordenador.ordenarDesc(listDoTipoAvanco, "dtAlteracao", "dataCriacao").get(0).getDtAlteracao();

		} else {
			return ultimoDiaCompetenciaVigente;
		}
	}

	/**
	 * Carrega avanço salarial na data de efetivação
	 */
	private List<AvancoSalarialModelView> carregarPessoasAvancoEfetivacao(
			List<SrhPessoaPublicaModel> listPessoaPublica, SrhConfiguracaoAvancoSalarialModel configuracao,
			Date ultimoDiaCompetenciaVigente) {

		List<AvancoSalarialModelView> listModelView = new ArrayList<AvancoSalarialModelView>();
		for (SrhPessoaPublicaModel pessoaPublica : listPessoaPublica) {
			AvancoSalarialModelView modelView = new AvancoSalarialModelView(pessoaPublica,
					obterUltimaPorTipoAvanco(pessoaPublica, configuracao, ultimoDiaCompetenciaVigente));
			// The data base and data avanço are both the efetivação date. The base passed to the
			// constructor is only a default.
			modelView.setDataBase(pessoaPublica.getDataEfetivacao());
			modelView.setDataAvanco(pessoaPublica.getDataEfetivacao());
			modelView.setAvancoNaDataDeEfetivacao(true);
			// Zero prorrogation keeps the consistency message free of extra lines.
			modelView.setQuantidadeDiasAfastamentoProrroga(0);
			modelView.setQuantidadeDiasEstagioProbatorio(0);
			listModelView.add(modelView);
		}
		listModelView = processarProximoNivelSalarialEfetivacao(listModelView, configuracao);
		return listModelView;
	}

	/**
	 * Define o próximo nível salarial de cada pessoa do avanço na data de
	 * efetivação
	 */
	private List<AvancoSalarialModelView> processarProximoNivelSalarialEfetivacao(
			List<AvancoSalarialModelView> listaModelView, SrhConfiguracaoAvancoSalarialModel configuracao) {

		/**
		 * Bufferização dos niveis salariais por cargo, com o intuito de executar uma
		 * unica vez a consulta por cargo
		 */
		Map<Integer, List<SrhNivelSalarialModel>> mapNiveisSalariais = new HashMap<Integer, List<SrhNivelSalarialModel>>();

		/*
		 * Adicionando os próximos niveis salariais a lista.
		 */
		for (AvancoSalarialModelView modelView : listaModelView) {
			mapNiveisSalariais = carregaNiveisPorIdCargo(mapNiveisSalariais, modelView.getIdCargo());
			SrhNivelSalarialModel proximoNivelSalarial = defineProximoNivelSalarial(configuracao,
					mapNiveisSalariais.get(modelView.getIdCargo()),
					modelView.getIdNivelAtual());
			modelView = instanciarNivelSalarial(modelView, proximoNivelSalarial);
		}
		return listaModelView;
	}

	/**
	 * Defini o próximo nivel
	 */
	private SrhNivelSalarialModel defineProximoNivelSalarial(SrhConfiguracaoAvancoSalarialModel configuracao,
			List<SrhNivelSalarialModel> listNivelSalarial, Integer idNivelAtual) {

		/**
		 * Não possui nivel atual
		 */
		if (idNivelAtual == null) {
			return null;
		}

		Integer qtdeNiveisAvancar = configuracao.getQuantidadeNiveisAvancar();
		listNivelSalarial = Ordenador.ordenarAsc(listNivelSalarial, "nrNivelSalarial");
		for (int posicaoDoNivelAtualNaLista = 0; posicaoDoNivelAtualNaLista < listNivelSalarial
				.size(); posicaoDoNivelAtualNaLista++) {
			if (idNivelAtual.equals(listNivelSalarial.get(posicaoDoNivelAtualNaLista).getIdNivelSalarial())) {
				if (ehPossivelAvancarParaProximoNivel(posicaoDoNivelAtualNaLista, qtdeNiveisAvancar,
						listNivelSalarial.size())) {
					// When the current id matches a level but the target falls past the end, the
					// loop continues and ends by returning null.
					return listNivelSalarial.get(posicaoDoNivelAtualNaLista + qtdeNiveisAvancar);
				}
			}
		}
		return null;
	}

	/**
	 * Instancia o nivel e o atribui no respectivo campo
	 */
	private AvancoSalarialModelView instanciarNivelSalarial(AvancoSalarialModelView modelView,
			SrhNivelSalarialModel proximoNivelSalarial) {
		if (proximoNivelSalarial == null) {
			modelView.setSelecionado(false);
			modelView.setIconeConsistencia("icon_alert.gif");
			modelView.setMensagemConsistencia("Não foi possível indentificar o próximo nível.");
		} else {
			modelView.setIdProximoNivelSalarial(proximoNivelSalarial.getIdNivelSalarial());
			modelView.setProximoNivel(
					proximoNivelSalarial.getNrNivelSalarial() + " - " + proximoNivelSalarial.getValorFormatado());
			modelView.setValorProximoNivel(proximoNivelSalarial.getValor());

			// When the next value is lower, the record is unselected but the next level stays
			// filled.
			if (modelView.getValorNivelAtual().compareTo(modelView.getValorProximoNivel()) > 0) {
				modelView.setSelecionado(false);
				modelView.setIconeConsistencia("icon_alert.gif");
				modelView.setMensagemConsistencia("O valor do próximo nível é inferior ao nível atual");
			}
		}
		return modelView;
	}

	/**
	 * Carrega a lista de nivel por idCargo.. sempre que encontrar uma nova entidade
	 * idCargo
	 */
	private Map<Integer, List<SrhNivelSalarialModel>> carregaNiveisPorIdCargo(
			Map<Integer, List<SrhNivelSalarialModel>> mapNiveisSalariais, Integer idCargo) {
		List<SrhNivelSalarialModel> listNivelSalarial = mapNiveisSalariais.get(idCargo);
		if (listNivelSalarial == null) {
			listNivelSalarial = new CargoBO(dao).getNiveisSalarialPorCargo(idCargo);
			mapNiveisSalariais.put(idCargo, listNivelSalarial);
		}
		return mapNiveisSalariais;
	}

	/**
	 * Identificar o nível atual, e atribuir o nome, idNivelSalarial e o valor ao
	 * nível seguinte
	 */
	private AvancoSalarialModelView processarProximoNivelSalarial(SrhConfiguracaoAvancoSalarialModel configuracao,
			AvancoSalarialModelView avancoSalarialModelView, List<SrhNivelSalarialModel> listNivelSalarial,
			Date ultimoDiaCompetencia) {

		Integer qtdeNiveisAvancar = configuracao.getQuantidadeNiveisAvancar();

		/**
		 * Não possui nivel atual
		 */
		if (avancoSalarialModelView.getIdNivelAtual() == null) {
			avancoSalarialModelView.setSelecionado(false);
			avancoSalarialModelView.setIconeConsistencia("icon_alert.gif");
			avancoSalarialModelView.setMensagemConsistencia("Não foi possível indentificar o próximo nível.");
			return avancoSalarialModelView;
		}

		for (int posicaoDoNivelAtualNaLista = 0; posicaoDoNivelAtualNaLista < listNivelSalarial
				.size(); posicaoDoNivelAtualNaLista++) {
			// Each level that matches the current id rewrites the next-level fields. With
			// duplicate ids, the last match wins.
			if (avancoSalarialModelView.getIdNivelAtual()
					.equals(listNivelSalarial.get(posicaoDoNivelAtualNaLista).getIdNivelSalarial())) {
				/**
				 * Perdeu o direito: mantém o nível atual como próximo nível
				 */
				if (avancoSalarialModelView.getPerdeuDireitoAvancoSalarial()) {
					avancoSalarialModelView.setIdProximoNivelSalarial(listNivelSalarial.get(posicaoDoNivelAtualNaLista)
							.getIdNivelSalarial());
					avancoSalarialModelView.setProximoNivel(
							listNivelSalarial.get(posicaoDoNivelAtualNaLista).getNrNivelSalarial() + " - "
									+ listNivelSalarial.get(posicaoDoNivelAtualNaLista).getValorFormatado());
					avancoSalarialModelView
							.setValorProximoNivel(listNivelSalarial.get(posicaoDoNivelAtualNaLista).getValor());
				} else {
					// Avança conforme a quantidade de níveis configurada, se existir nível seguinte
					if (ehPossivelAvancarParaProximoNivel(posicaoDoNivelAtualNaLista, qtdeNiveisAvancar,
							listNivelSalarial.size())) {
						Integer posicao = posicaoDoNivelAtualNaLista + qtdeNiveisAvancar;

						avancoSalarialModelView
								.setIdProximoNivelSalarial(listNivelSalarial.get(posicao).getIdNivelSalarial());
						avancoSalarialModelView.setProximoNivel(listNivelSalarial.get(posicao).getNrNivelSalarial()
								+ " - " + listNivelSalarial.get(posicao).getValorFormatado());
						avancoSalarialModelView.setValorProximoNivel(listNivelSalarial.get(posicao).getValor());

						/**
						 * Verifica se a dtAvanço é maior ou igual a ultima data alteração do nivel
						 */
						if (avancoSalarialModelView.getMaiorDtAlteracao() != null && avancoSalarialModelView
								.getDataAvanco().before(avancoSalarialModelView.getMaiorDtAlteracao())) {

							avancoSalarialModelView.setSelecionado(false);
							avancoSalarialModelView.setIconeConsistencia("icon_alert.gif");
							avancoSalarialModelView.setMensagemConsistencia(
									"Existe uma alteração de nível salarial em " + TreatDate.formatar(
											avancoSalarialModelView.getMaiorDtAlteracao(), "dd/MM/yyyy")
											+ " posterior a data de direito ");
						}

						// Validação do valor da progressão.
						if (avancoSalarialModelView.getValorNivelAtual()
								.compareTo(avancoSalarialModelView.getValorProximoNivel()) > 0) {
							avancoSalarialModelView.setSelecionado(false);
							avancoSalarialModelView.setIconeConsistencia("icon_alert.gif");
							avancoSalarialModelView
									.setMensagemConsistencia("O valor do próximo nível é inferior ao nível atual");
						}

						/**
						 * Data avanço posterior a competência vigente
						 */
						if (avancoSalarialModelView.getDataAvanco().after(ultimoDiaCompetencia)) {
							avancoSalarialModelView.setSelecionado(false);
							avancoSalarialModelView.setIconeConsistencia("icon_alert.gif");
							String msg = "Data de avanço posterior a competência vigente";
							if (mesesCongeladosPorLei > 0) {
								msg += "\r\n" + mesesCongeladosPorLei + " meses congelados conforme Lei 173/2020.";
							}

							if (avancoSalarialModelView.getQuantidadeDiasAfastamentoProrroga() > 0) {
								msg +=	"\r\n" +avancoSalarialModelView.getQuantidadeDiasAfastamentoProrroga() + " dias prorrogados devido ao Afastamento(s).";
							}

							if (avancoSalarialModelView.getQuantidadeDiasEstagioProbatorio() > 0) {
								msg	+= "\r\n" + avancoSalarialModelView.getQuantidadeDiasEstagioProbatorio()+ " dias prorrogados ao vinculo ao cargo Comissionado/Função de confiança.";
							}
							avancoSalarialModelView.setMensagemConsistencia(msg);
						}

					} else {
						avancoSalarialModelView.setSelecionado(false);
						avancoSalarialModelView.setIconeConsistencia("icon_alert.gif");
						avancoSalarialModelView
								.setMensagemConsistencia("Não foi possível indentificar o próximo nível.");
					}
				}
			}
		}

		return avancoSalarialModelView;
	}

	/**
	 * Verifica se é possível avançar para o nível seguinte localizado na lista
	 */
	private boolean ehPossivelAvancarParaProximoNivel(Integer posicaoDoNivelAtualNaLista, Integer qtdeNiveisAvancar,
			Integer tamanhoDaListaNiveisDoCargo) {
		// The target position posição + qtde must be a valid index. Example: with 5 levels,
		// position 3 and qtde 1, 4 <= 4 is true; with qtde 2 the result is false.
		return posicaoDoNivelAtualNaLista + qtdeNiveisAvancar <= tamanhoDaListaNiveisDoCargo - 1;
	}

	/**
	 * Valida as regras gerais..
	 */
	private AvancoSalarialModelView validarRegrasModelView(SrhPessoaPublicaModel pessoaPublica,
			SrhConfiguracaoAvancoSalarialModel configuracao,
			List<HistoricoAlteracaoNivelSalarial> listHistoricoNivelSalarial, AvancoSalarialModelView modelView,
			Date ultimoDiaCompetencia) {
		/*
		 * Obtem a data base para o avanço por nivel de acordo com a configuração
		 * selecionada.
		 */
		modelView.setDataBase(
				obterDataBase(pessoaPublica, configuracao.getTipoDataAvancoSalarial(), listHistoricoNivelSalarial));

		/*
		 * Necessário obter a maior dtAlteracao(if existe) para validar se a dtAvanco é
		 * maior ou igual a ultima data alteração do nivel
		 */
		modelView.setMaiorDtAlteracao(obeterMaiorDtAlteracao(pessoaPublica, listHistoricoNivelSalarial));

		/**
		 * Avaliar todas as regras que levar a perda do direito do avanço salarial.
		 */
		modelView = validarRegrasPerdeDireito(pessoaPublica, configuracao, modelView);
		/**
		 * Verifica se devem ajustar a data com a quantidade configurada de meses de
		 * congelamento, conceder é baseado na configuração do servidor
		 */
		modelView.setAjusteLeiCongelamento(
				obterAjusteLeiCongelamento(pessoaPublica.getListPessoaPublicaConfiguracaoAvancoSalarialModel(), 
						configuracao));
		
		// Prorrogation and estágio days are computed only when the right was not lost. Otherwise
		// their fields keep the values set at construction.
		if (!modelView.getPerdeuDireitoAvancoSalarial()) {
			/*
			 * Período aquisitivo para cálculo das regras de prorrogação e estágio
			 * probatório com base na data base do servidor. Deve deduzir 1 dia do período,
			 * pois a data base é considerado dia 1.
			 */
			Periodo periodoAquisitivo = new Periodo(modelView.getDataBase(), TreatDate.adicionaDiasToDate(
					TreatDate.adicionaAnosToDate(modelView.getDataBase(), configuracao.getIntervaloDeAnos()), -1));

			/*
			 * Obtem a quantidade de dias de afastamento.
			 */
			modelView.setQuantidadeDiasAfastamentoProrroga(
					quantidadeTotalDiasProrroga(pessoaPublica.getAfastamentos(), pessoaPublica.getFaltas(),
							configuracao, periodoAquisitivo));

			/*
			 * Adiciona dias de estágio probatório
			 */
			modelView.setQuantidadeDiasEstagioProbatorio(obterQuantidadeDiasEstagioProbatorio(
					pessoaPublica.getListPessoaPublicaFuncaoCbo(), configuracao, periodoAquisitivo, ultimoDiaCompetencia));
		}

		/*
		 * Calcular a data de avanço com base na dtBase e os intervalo de anos e a
		 * quantidade de dias de afastamento.
		 */
		modelView.setDataAvanco(calcularDataAvanco(configuracao.getIntervaloDeAnos(), modelView, configuracao));
		
		return modelView;
	}

	/**
	 * Seta a quantidade de dias que deve ser adicionados de cargo comissio/função de confiança
	 * reduz o cálculo e só adiciona se for maior ou igual ao máximo da configuração
	 * Se tiver mais de 1 registro..  será somado todos os registros
	 *
	 * Data fim vazia ou posterior = último dia da competência
	 */
	private Integer obterQuantidadeDiasEstagioProbatorio(Set<SrhPessoaPublicaCboModel> listPessoaPublicaFuncaoCbo,
			SrhConfiguracaoAvancoSalarialModel configuracao, Periodo periodoAquisitivo, Date ultimoDiaCompetencia) {
		// Any value other than NAO enables the count.
		if (configuracao.getFuncaoConfianca().equals(TpSimNaoType.NAO)) {
			return 0;
		} else {
			Integer quantidadeDias = 0;
			Date dataFinal = null;
			// A null set would fail here. The method relies on the caller supplying a set, which
			// may be empty.
			for (SrhPessoaPublicaCboModel pessoaCbo : listPessoaPublicaFuncaoCbo) {
				// Limita ao último dia da competência
				if (pessoaCbo.getDataFim() != null
						&&  !TreatDate.ajustaHoraPara23e59(pessoaCbo.getDataFim()).after(ultimoDiaCompetencia)) {
					dataFinal = pessoaCbo.getDataFim();
				} else {
					dataFinal = ultimoDiaCompetencia;
				}
				Periodo periodoCbo =  new Periodo(pessoaCbo.getDataInicio(), dataFinal);
				if (periodoAquisitivo.intersectaCom(periodoCbo)) {
					Integer numDias = periodoCbo.numeroDeDiasNoPeriodo();
					/**
					 * Apenas adiciona se a quantidade de dias no vinculo do cargo ou funçao de confiança
					 * for maior ou igual a configuração do avanço salarial 
					 */
					if (configuracao.getQtdeDiasProrrogafuncaoConf() != null) {
						// A stretch shorter than the configured minimum contributes zero days. A
						// stretch equal to the minimum counts in full.
						if(configuracao.getQtdeDiasProrrogafuncaoConf().intValue() > numDias.intValue()){
							numDias = 0;
						}
					}
					quantidadeDias += numDias;
				}
			}
			return quantidadeDias;
		}
	}

	/**
	 * Obtém, na configuração de avanço salarial da pessoa, se deve ajustar os meses
	 * de congelamento.
	 */
	private boolean obterAjusteLeiCongelamento(
			List<SrhPessoaPublicaConfiguracaoAvancoSalarialModel> 	listPessoaPublicaConfiguracaoAvancoSalarial, 
			SrhConfiguracaoAvancoSalarialModel 						configuracao){
		// When no matching person configuração exists, false is returned. An empty list therefore
		// never applies the freeze adjustment.
		for (SrhPessoaPublicaConfiguracaoAvancoSalarialModel configPessoaPublica : listPessoaPublicaConfiguracaoAvancoSalarial) {
			if (configPessoaPublica.getConfiguracaoAvancoSalarial().getIdConfiguracaoAvancoSalarial().equals(configuracao.getIdConfiguracaoAvancoSalarial())) {
				return configPessoaPublica.getAjusteLeiCongelamento();
			}
		}
		return false;
	}

	private AvancoSalarialModelView validarRegrasPerdeDireito(SrhPessoaPublicaModel pessoaPublica,
			SrhConfiguracaoAvancoSalarialModel configuracao, AvancoSalarialModelView modelView) {
		// Período aquisitivo para cálculo da regra do periodo aquisitivo para os tipos
		// afastamento.
		Periodo periodoAquisitivo = new Periodo(modelView.getDataBase(), TreatDate.adicionaDiasToDate(
				TreatDate.adicionaAnosToDate(modelView.getDataBase(), configuracao.getIntervaloDeAnos()), -1));

		/**
		 * Período aquisitivo que termina após a última competência não é avaliado
		 */
		if (periodoAquisitivo.getDtFinal()
				.after(TreatDate.ajustaHoraPara23e59(obterUltiDiaCompetencia().getUltimoDia()))) {
			return modelView;
		}

		// Perde direito por afastamento por tipo e quantidade de dias
		if (perdeuPorRegraAfastamentoTipoEQuantidadeDeDias(pessoaPublica.getAfastamentos(), periodoAquisitivo,
				configuracao)) {
			modelView.setIconeConsistencia("cancel.png");
			modelView.setMensagemConsistencia("Avanço perdido devido a afastamentos no período de apuração.");
			modelView.setPerdeuDireitoAvancoSalarial(true);
		}

		// Perde direito por afastamento por tipo
		if (perdeuPorRegraAfastamentoPorTipo(pessoaPublica.getAfastamentos(), periodoAquisitivo, configuracao)) {
			modelView.setIconeConsistencia("cancel.png");
			modelView.setMensagemConsistencia("Avanço perdido devido a afastamentos no período de apuração.");
			modelView.setPerdeuDireitoAvancoSalarial(true);
		}

		// Perde direito por faltas
		if (perdeuPorRegraOutros(pessoaPublica.getFaltas(), periodoAquisitivo, configuracao)) {
			modelView.setIconeConsistencia("cancel.png");
			modelView.setMensagemConsistencia("Avanço perdido devido a faltas no período de apuração.");
			modelView.setPerdeuDireitoAvancoSalarial(true);
		}
		return modelView;

	}

	/**
	 * Obtem a última competência
	 */
	private SrhCompetenciaModel obterUltiDiaCompetencia() {
		return new CompetenciaBO(dao).getCompetenciaAtual();
	}

	/**
	 * Calcular data avanço: Data base + intervalo + qtdeDiasAfast - 1.
	 */
	private Date calcularDataAvanco(Integer intervaloDeAnos, AvancoSalarialModelView modelView,
			SrhConfiguracaoAvancoSalarialModel configuracao) {
		// Deve deduzir 1 dia do período, pois a data base é considerado dia 1.
		Date dataBase = TreatDate.adicionaDiasToDate(modelView.getDataBase(), -1);

		// Days in the confiança function are added before the years, which moves the base forward.
		// A null count is skipped.
		if (modelView.getQuantidadeDiasEstagioProbatorio() != null) {
			dataBase = TreatDate.adicionaDiasToDate(dataBase, modelView.getQuantidadeDiasEstagioProbatorio());
		}

		// The freeze months count only for a period that meets the freeze (a later period was
		// already pushed past it), with or without prorrogation.
		boolean ajustaCongelamento = mesesCongeladosPorLei > 0 && modelView.getAjusteLeiCongelamento()
				&& new Periodo(configuracao.getCompetenciaCongelaIni().getPrimeiroDia(), configuracao.getCompetenciaCongelaFim().getUltimoDia())
						.intersectaCom(new Periodo(modelView.getDataBase(), TreatDate.adicionaAnosToDate(dataBase, intervaloDeAnos)));

		// Example: data base 01/03/2020, 2 years, no prorrogation and no freeze. It becomes
		// 29/02/2020 plus 2 years, giving 28/02/2022 or the day the date library yields, so the
		// period counts the data base as day 1.
		if (TreatNull.getInteger(modelView.getQuantidadeDiasAfastamentoProrroga()) == 0) {
			return ajustaCongelamento
					? TreatDate.adicionaMesesToDate(TreatDate.adicionaAnosToDate(dataBase, intervaloDeAnos), mesesCongeladosPorLei)
					: TreatDate.adicionaAnosToDate(dataBase, intervaloDeAnos);
		} else {
			/*
			 * Deve adiciona a quantidade de dias de afastamento
			 */
			Date dataCalculada = TreatDate.adicionaDiasToDate(TreatDate.adicionaAnosToDate(dataBase, intervaloDeAnos),
					modelView.getQuantidadeDiasAfastamentoProrroga());
			if (ajustaCongelamento) {
				dataCalculada = TreatDate.adicionaMesesToDate(dataCalculada, mesesCongeladosPorLei);	
			}
			return dataCalculada;
		}
	}

	/**
	 * Customizada por pessoa servidor publica...
	 */
	Date obeterMaiorDtAlteracao(SrhPessoaPublicaModel pessoaPublica,
			List<HistoricoAlteracaoNivelSalarial> listHistoricoNivelSalarial) {
		if (listHistoricoNivelSalarial != null && listHistoricoNivelSalarial.size() > 0) {
			List<HistoricoAlteracaoNivelSalarial> listaHistoricoPorPessoa = new ArrayList<HistoricoAlteracaoNivelSalarial>();
			for (HistoricoAlteracaoNivelSalarial historico : listHistoricoNivelSalarial) {
				if (isHistoricoValidoDaPessoa(historico, pessoaPublica)) {
					/*
					 * Considera apenas históricos gerados por configuração de avanço salarial
					 */
					if (historico.getIdConfiguracaoAvancoSalarial() != null) {
						listaHistoricoPorPessoa.add(historico);
					}
				}
			}
			if (!listaHistoricoPorPessoa.isEmpty()) {
				return Ordenador.ordenarDesc(listaHistoricoPorPessoa, "dtAlteracao").get(0).getDtAlteracao();
			}
		}
		return null;
	}

	private boolean isHistoricoValidoDaPessoa(HistoricoAlteracaoNivelSalarial historico,
			SrhPessoaPublicaModel pessoaPublica) {
		return ((historico.getDtAlteracao() != null)
				&& (historico.getIdPessoaPublica().equals(pessoaPublica.getIdPessoaPublica())));
	}

	/**
	 * @return Com base no filtro selecionado, obtem a data base para cálculo do
	 *         avanço salarial.
	 */
	Date obterDataBase(SrhPessoaPublicaModel pessoaPublica, TpDataBaseType tpDataAvancoSalarial,
			List<HistoricoAlteracaoNivelSalarial> listHistoricoNivelSalarial) {

		if (listHistoricoNivelSalarial != null && listHistoricoNivelSalarial.size() > 0) {

			List<HistoricoAlteracaoNivelSalarial> listaHistoricoPorPessoa = new ArrayList<HistoricoAlteracaoNivelSalarial>();
			for (HistoricoAlteracaoNivelSalarial historico : listHistoricoNivelSalarial) {
				if (isHistoricoValidoDaPessoa(historico, pessoaPublica)) {
					listaHistoricoPorPessoa.add(historico);
				}
			}
			// The history is sorted newest first, so the tie resolution below picks the latest
			// date.
			if (!listaHistoricoPorPessoa.isEmpty()) {
				Date dataBase = validaQuandoMaisDeUmRegistroComMesmaDtAlteracao(
						Ordenador.ordenarDesc(listaHistoricoPorPessoa, "dtAlteracao"));
				// The day after the last level change starts the new acquisition period. Example:
				// a change on 10/05/2021 gives a base of 11/05/2021.
				return TreatDate.adicionaDiasToDate(dataBase, 1);
			}
		}

		// This fallback is used only when the person has no history with a non-null dtAlteracao.
		// An unknown type returns null.
		switch (tpDataAvancoSalarial) {
		case DATA_EFETIVCAO:
			return pessoaPublica.getDataEfetivacao();
		case DATA_EXERCICIO:
			return pessoaPublica.getDataInicio();
		case DATA_NOMEACAO:
			return pessoaPublica.getDtNomeacao();
		}
		return null;
	}

	/**
	 * Regra perde direito do avanço salarial para afastamento por tipo
	 */
	private boolean perdeuPorRegraAfastamentoPorTipo(List<SrhAfastamentoModel> afastamentos,
			Periodo periodoAquisitivo, SrhConfiguracaoAvancoSalarialModel configuracao) {
		if (configuracao.getPerdeConfiguracaoAfastamento() == null) {
			return false;
		}
		Integer quantidadeDeDias = 0;
		for (SrhConfiguracaoAvancoSalarialTipoAfastamentoModel configTpAfast : configuracao
				.getListaTipoAfastamentoModel()) {
			for (SrhAfastamentoModel afastamento : afastamentos) {
				if (periodoAquisitivo.aDataEstaNoPeriodo(afastamento.getDtInicioAfastamento())) {
					if (afastamento.getTipoAfastamento().getIdTipoAfastamento()
							.equals(configTpAfast.getTipoAfastamento().getIdTipoAfastamento())) {
						// Days are counted from the start of the period to the end of the
						// afastamento, not from the afastamento's own start.
						quantidadeDeDias += afastamento.getDiasAfastamento(periodoAquisitivo.getDtInicio(),
								afastamento.getDtFinalAfastamento());
					}
				}
			}
		}

		// The loss happens only when the total is strictly greater than the limit; reaching the
		// limit exactly keeps the right.
		if (quantidadeDeDias > configuracao.getPerdeConfiguracaoAfastamento()) {
			return true;
		}
		return false;
	}

	/**
	 * Regra perde direito do avanço salarial para afastamento por tipo e quantidade
	 * de dias
	 */
	private boolean perdeuPorRegraAfastamentoTipoEQuantidadeDeDias(List<SrhAfastamentoModel> afastamentos,
			Periodo periodoAquisitivo, SrhConfiguracaoAvancoSalarialModel configuracao) {

		for (SrhConfiguracaoAvancoSalarialTipoAfastamentoQuantidadeDiasModel configQtdDias : configuracao
				.getListaTiposAfastamentoQuantidadeDias()) {

			if (configQtdDias.getTipoAcao().equals(TpAcaoParaAfastamentoAvancoSalarialType.PERDE)) {
				Integer quantidadeTotalDeAfastamentosDoMesmoTipo = 0;
				for (SrhAfastamentoModel afastamento : afastamentos) {

					// The start is truncated to midnight before the check, unlike the per-type
					// rule, so a time component does not exclude the first day.
					if (periodoAquisitivo.aDataEstaNoPeriodo(
							TreatDate.ajustaHoraParaZeroHoras(afastamento.getDtInicioAfastamento()))) {
						if (afastamento.getTipoAfastamento().getIdTipoAfastamento()
								.equals(configQtdDias.getTipoAfastamento().getIdTipoAfastamento())) {
							quantidadeTotalDeAfastamentosDoMesmoTipo += afastamento.getDiasAfastamento(
									periodoAquisitivo.getDtInicio(), afastamento.getDtFinalAfastamento());
						}
					}
				}

				// This returns on the first type over its limit. Other types are not evaluated.
				if (quantidadeTotalDeAfastamentosDoMesmoTipo > configQtdDias.getQuantidadeDeDias()) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Regra perde direito do avanço salarial por faltas
	 */
	private boolean perdeuPorRegraOutros(List<SrhFaltaModel> listaFaltas, Periodo periodoAquisitivo,
			SrhConfiguracaoAvancoSalarialModel configuracao) {

		for (SrhConfiguracaoAvancoSalarialTipoOutrosModel tipoOutro : configuracao.getListaTipoOutros()) {
			if (tipoOutro.getTipoOutro().equals(TpTipoOutroConfiguracaoAvancoSalarialType.FALTAS)
					&& tipoOutro.getTipoAcao().equals(TpAcaoParaAfastamentoAvancoSalarialType.PERDE)) {
				Integer qtdTotalFaltas = 0;

				// Percorre as fatltas obtidas no período aquisitivo
				for (SrhFaltaModel falta : listaFaltas) {

					// Considera falta registrada no período aquisitivo, incluindo as datas inicial e final.
					if (TreatDate.ajustaHoraParaZeroHoras(falta.getDataFalta())
							.equals(TreatDate.ajustaHoraParaZeroHoras(periodoAquisitivo.getDtInicio()))
							|| TreatDate.ajustaHoraParaZeroHoras(falta.getDataFalta())
									.equals(TreatDate.ajustaHoraParaZeroHoras(periodoAquisitivo.getDtFinal()))
							|| (falta.getDataFalta().after(periodoAquisitivo.getDtInicio())
									&& falta.getDataFalta().before(periodoAquisitivo.getDtFinal()))) {
						qtdTotalFaltas += falta.getQuantidadeDias().intValue();
					}
				}
				if (qtdTotalFaltas > tipoOutro.getQuantidadeDeDias()) {
					return true;
				}
			}
		}

		return false;
	}

	private Integer quantidadeDiasProrrogaRegraAfastamentoPorTipo(List<SrhAfastamentoModel> afastamentos, Date dataBase,
			SrhConfiguracaoAvancoSalarialModel configuracao, Periodo periodoAquisitivo) {

		Integer quantidadeDiasAfastamento = 0;
		// Não informou configuração...
		if (configuracao.getProrrogaConfiguracaoAfastamento() == null) {
			return quantidadeDiasAfastamento;
		}

		for (SrhConfiguracaoAvancoSalarialTipoAfastamentoModel tpAfastamento : configuracao
				.getListaTipoAfastamentoModel()) {
			for (SrhAfastamentoModel afastamento : afastamentos) {
				if (periodoAquisitivo.aDataEstaNoPeriodo(afastamento.getDtInicioAfastamento())) {
					if (tpAfastamento.getTipoAfastamento().getIdTipoAfastamento()
							.equals(afastamento.getTipoAfastamento().getIdTipoAfastamento())) {
						quantidadeDiasAfastamento += afastamento.getDiasAfastamento(dataBase,
								afastamento.getDtFinalAfastamento());
					}
				}
			}
		}

		// The full total is returned when it is over the limit, not the excess; otherwise the
		// result is 0.
		if (quantidadeDiasAfastamento > configuracao.getProrrogaConfiguracaoAfastamento()) {
			return quantidadeDiasAfastamento;
		}

		return 0;
	}

	/**
	 * Regra para verificar se prorroga por afastamento por tipo e quantidade de dias
	 */
	private Integer quantidadeDiasProrrogaRegraAfastamentoPorTipoEQuantidadeDeDias(
			List<SrhAfastamentoModel> afastamentos, Date dataBase, SrhConfiguracaoAvancoSalarialModel configuracao,
			Periodo periodoAquisitivo) {

		Integer quantidadeDiasAfastamento = 0;
		for (SrhConfiguracaoAvancoSalarialTipoAfastamentoQuantidadeDiasModel tpAfQuantidadeDias : configuracao
				.getListaTiposAfastamentoQuantidadeDias()) {

			// Avaliar as regras para prorroga
			if (tpAfQuantidadeDias.getTipoAcao().equals(TpAcaoParaAfastamentoAvancoSalarialType.PRORROGA)) {

				Integer quantidadeTotalDeDiasDoMesmoTipoDeAfastamento = 0;
				// Percorre todos os afastamentos
				for (SrhAfastamentoModel afastamento : afastamentos) {
					if (tpAfQuantidadeDias.getTipoAfastamento().getIdTipoAfastamento()
							.equals(afastamento.getTipoAfastamento().getIdTipoAfastamento())) {

						if (periodoAquisitivo.aDataEstaNoPeriodo(afastamento.getDtInicioAfastamento())) {
							quantidadeTotalDeDiasDoMesmoTipoDeAfastamento += afastamento.getDiasAfastamento(dataBase,
									afastamento.getDtFinalAfastamento());
						}
					}
				}
				// Each PRORROGA type adds its whole total only when it exceeds its own limit.
				if (quantidadeTotalDeDiasDoMesmoTipoDeAfastamento > tpAfQuantidadeDias.getQuantidadeDeDias()) {
					quantidadeDiasAfastamento += quantidadeTotalDeDiasDoMesmoTipoDeAfastamento;
				}
			}
		}
		return quantidadeDiasAfastamento;
	}

	/**
	 * Regra para prorrogar por faltas
	 */
	private Integer quantidadeDiasProrrogaRegraOutros(List<SrhFaltaModel> listaFaltas,
			SrhConfiguracaoAvancoSalarialModel configuracao, Periodo periodoAquisitivo) {

		Integer quantidadeDiasOutros = 0;
		// Percorre todos os tipos outros da configuração.
		for (SrhConfiguracaoAvancoSalarialTipoOutrosModel tipoOutro : configuracao.getListaTipoOutros()) {

			// Tipo Outro faltas e acão prorroga.
			if (tipoOutro.getTipoOutro().equals(TpTipoOutroConfiguracaoAvancoSalarialType.FALTAS)
					&& tipoOutro.getTipoAcao().equals(TpAcaoParaAfastamentoAvancoSalarialType.PRORROGA)) {

				BigDecimal quantidadeFaltas = BigDecimal.ZERO;

				for (SrhFaltaModel falta : listaFaltas) {
					if (falta.isPeriodo(periodoAquisitivo)) {
						quantidadeFaltas = quantidadeFaltas.add(falta.getQuantidadeDias());
					}
				}

				/*
				 * Se quantidadeFaltas > tipoOutro.getQuantidadeDeDias() o servidor deve ser
				 * prorrogado.. verifica se retorna > 0 para prorrogar.
				 */
				// Frações de dia são desconsideradas
				int qtdDiasFaltas = quantidadeFaltas.setScale(0, RoundingMode.DOWN).intValue();
				// Only the whole days above the threshold prorrogate, and then all of them count,
				// not only the excess. Example: 5.7 faltas become 5; with a limit of 3, 5 is
				// added.
				if (qtdDiasFaltas > tipoOutro.getQuantidadeDeDias()) {
					quantidadeDiasOutros += qtdDiasFaltas;
				}
			}
		}
		return quantidadeDiasOutros;
	}

	private Integer quantidadeTotalDiasProrroga(List<SrhAfastamentoModel> afastamentos, List<SrhFaltaModel> listaFaltas,
			SrhConfiguracaoAvancoSalarialModel configuracao, Periodo periodoAquisitivo) {
		Integer prorroga = 0;

		prorroga += quantidadeDiasProrrogaRegraAfastamentoPorTipoEQuantidadeDeDias(afastamentos,
				periodoAquisitivo.getDtInicio(), configuracao, periodoAquisitivo);

		prorroga += quantidadeDiasProrrogaRegraAfastamentoPorTipo(afastamentos, periodoAquisitivo.getDtInicio(),
				configuracao, periodoAquisitivo);

		// Faltas
		prorroga += quantidadeDiasProrrogaRegraOutros(listaFaltas, configuracao, periodoAquisitivo);

		/*
		 * Regra recursiva: avalia também o período prorrogado.
		 */
		if (prorroga > 0) {
			// Each recursive pass re-examines only the newly extended window just after the
			// previous period end, and any days it finds extend the window again. The recursion
			// ends once a window adds no days. Example: period ends on the 31st and prorroga is
			// 10, so days 1 to 10 of the next month are checked next.
			prorroga += quantidadeTotalDiasProrroga(afastamentos, listaFaltas, configuracao, new Periodo(
					TreatDate.adicionaDiasToDate(periodoAquisitivo.getDtFinal(), 1),
					TreatDate.adicionaDiasToDate(periodoAquisitivo.getDtFinal(), prorroga)));
		}
		return prorroga;
	}

	/**
	 * Quando houver mais de um registro com a maior dtAlteracao, considera o
	 * registro criado mais recentemente.
	 */
	private Date validaQuandoMaisDeUmRegistroComMesmaDtAlteracao(
			List<HistoricoAlteracaoNivelSalarial> listaHistoricoPorPessoaSemAvancoManual) {
		// The list must be non-empty and sorted descending by dtAlteracao, because the first
		// element is taken as the maximum.
		Date maiorDtAlteracao = listaHistoricoPorPessoaSemAvancoManual.get(0).getDtAlteracao();

		List<HistoricoAlteracaoNivelSalarial> listaFinal = new ArrayList<HistoricoAlteracaoNivelSalarial>();
		for (HistoricoAlteracaoNivelSalarial hist : listaHistoricoPorPessoaSemAvancoManual) {
			if (maiorDtAlteracao.equals(hist.getDtAlteracao())) {
				listaFinal.add(hist);
			}
		}
		if (!listaFinal.isEmpty()) {
			// Among records sharing the newest dtAlteracao, the one with the greatest dataCriacao
			// wins. All of them carry the same date, so the date returned is the same in either
			// case.
			return Ordenador.ordenarDesc(listaFinal, "dataCriacao").get(0).getDtAlteracao();
		}
		return maiorDtAlteracao;
	}

	/**
	 * Processar avanço salarial em segundo plano é acionado por tarefa.
	 */
	public Arquivo processarAvancoSalarialProgressaoTarefa(FormularioAvancoSalarialModelView formulario) {

		// Última compentencia
		Date ultimoDiaCompetenciaVigente = TreatDate.ajustaHoraPara23e59(obterUltiDiaCompetencia().getUltimoDia());

		// Armazena id's das pessoas pública para gerar a lista que será executado.
		List<Integer> listIdPessoaPublica = new ArrayList<Integer>();

		// Avanço na data de efetivação
		List<Integer> listIdPessoaPublicaAvancoNaDataDeEfetivacao = new ArrayList<Integer>();

		for (AvancoSalarialModelView avancoSalarial : formulario.getPessoasParaAvancoSalarial()) {

			// Ignora quem não foi selecionado.
			if (!avancoSalarial.isSelecionado()) {
				continue;
			}

			if (!avancoSalarial.isAvancoNaDataDeEfetivacao()) {
				if (ValidaRegistroAvancoSalarial.ehValidoParaProcessar(avancoSalarial, ultimoDiaCompetenciaVigente)) {
					listIdPessoaPublica.add(avancoSalarial.getIdPessoaPublica());
				}
			}

			/**
			 * validação do tipo efetivação
			 */
			if (avancoSalarial.isAvancoNaDataDeEfetivacao()) {
				if (ValidaRegistroAvancoSalarial.ehValidoParaProcessarTipoEfetivacao(avancoSalarial,
						ultimoDiaCompetenciaVigente)) {
					listIdPessoaPublicaAvancoNaDataDeEfetivacao.add(avancoSalarial.getIdPessoaPublica());
				}
			}

		}

		/**
		 * Configuração selecionada pelo usuário
		 */
		List<AvancoSalarialModelView> listModelView = new ArrayList<AvancoSalarialModelView>();
		// The configuração is reloaded by id, so people are rebuilt with current data rather than
		// with the form's rows.
		SrhConfiguracaoAvancoSalarialModel configuracao = (SrhConfiguracaoAvancoSalarialModel) dao
				.find(SrhConfiguracaoAvancoSalarialModel.class, formulario.getIdConfiguracaoAvancaoSalarial());

		if (!listIdPessoaPublica.isEmpty()) {
			// Listar pessoa pública válida para processar o avanço salarial por tarefa.
			List<SrhPessoaPublicaModel> listPessoaPublica = new AvancoSalarialBO(dao)
					.listPessoaPublicaParaAvancoSalarial(configuracao, listIdPessoaPublica, null);
			listModelView.addAll(carregarListagemDePessoasParaAvancoSalarial(listPessoaPublica, configuracao,
					ultimoDiaCompetenciaVigente));
		}

		if (!listIdPessoaPublicaAvancoNaDataDeEfetivacao.isEmpty()) {
			// Lista avanço na data de efetivação
			List<SrhPessoaPublicaModel> listPessoaPublicaAvancoNaDataDeEfetivacao = new AvancoSalarialBO(dao)
					.listarPessoaParaAvancoSalarialEfetivacaoPorIdConfiguracaoAvancoEIdPessoaPublica(
							configuracao.getIdConfiguracaoAvancoSalarial(),
							listIdPessoaPublicaAvancoNaDataDeEfetivacao);

			listModelView.addAll(carregarPessoasAvancoEfetivacao(listPessoaPublicaAvancoNaDataDeEfetivacao,
					configuracao, ultimoDiaCompetenciaVigente));
		}

		// Remove registros repetidos
		if (listModelView.size() > 0) {
			listModelView = new ArrayList<AvancoSalarialModelView>(new HashSet<AvancoSalarialModelView>(listModelView));
		}

		StringBuilder conteudoArquivoLog = new StringBuilder();

		// Monta a informação da configuração selecinada para a listagem
		conteudoArquivoLog.append(montarInformacaoConfiguracaoSelecinada(configuracao));
		conteudoArquivoLog.append("<BR><BR>");
		conteudoArquivoLog.append("<table cellpadding='0' cellspacing='0' >");

		conteudoArquivoLog.append("<tr>");
		// Monta as colunas
		conteudoArquivoLog.append(montarTituloColuna("Matrícula", 70));
		conteudoArquivoLog.append(montarTituloColuna("Nome", 400));
		conteudoArquivoLog.append(montarTituloColuna("Nível", 200));
		conteudoArquivoLog.append(montarTituloColuna("Data avanço", 100));
		conteudoArquivoLog.append("</tr>");

		for (AvancoSalarialModelView avancoSalarial : listModelView) {

			// Monta a linha.
			conteudoArquivoLog.append(montarLinhaPessoaParaPdfLog(avancoSalarial));

			// The PDF row is written before processing, so a failure partway leaves earlier rows
			// already processed.
			new AvancoSalarialBO(dao).processarAvancoSalarial(avancoSalarial, configuracao);
		}
		/**
		 * criar o arquivo contedo o logs de quem gerou o avanaço salarial...
		 */
		conteudoArquivoLog.append("</table>");

		ConverteHtmlParaPdf conversor = new ConverteHtmlParaPdf();
		byte[] bytesPdf = conversor.converteParaByteArray(conteudoArquivoLog.toString());

		return new Arquivo("Avanco_salarial_" + TreatDate.getDate(TreatDate.getAgoraCalendar(), "dd_MM_yyyy") + ".pdf",
				bytesPdf);
	}

	private String montarTituloColuna(String texto, Integer width) {
		return "<th style='width: " + width + "px;'><span style='font-family: arial, helvetica, sans-serif; font-size: 10pt;'>" + texto + "</span></th>";
	}

	private StringBuilder montarLinhaPessoaParaPdfLog(AvancoSalarialModelView avancoSalarial) {
		StringBuilder linha = new StringBuilder();
		linha.append("<tr>");

		linha.append("<td>" + avancoSalarial.getMatricula() + "</td>");
		linha.append("<td>" + avancoSalarial.getNome() + "</td>");
		linha.append("<td>" + avancoSalarial.getProximoNivel() + "</td>");
		linha.append("<td>" + TreatDate.formatar(avancoSalarial.getDataAvanco(), "dd/MM/yyyy") + "</td>");
		linha.append("</tr>");

		return linha;
	}

	private StringBuilder montarInformacaoConfiguracaoSelecinada(SrhConfiguracaoAvancoSalarialModel configuracao) {
		StringBuilder info = new StringBuilder();
		info.append("<table style='border: solid 1px;' cellpadding='0' cellspacing='0' >");
		info.append("Avanço Salarial");
		info.append("</table>");

		info.append("<BR>Descrição: " + configuracao.getDescricao());
		info.append("<BR>Tipo de avanço salarial: " + configuracao.getTipoAvancoSalarial().getDescricao());
		info.append("<BR>Data base: " + configuracao.getTipoDataAvancoSalarial().getDescricao());
		info.append("<BR>Quantidade de níveis a avançar: " + configuracao.getQuantidadeNiveisAvancar());
		info.append("<BR>Intervalo de anos: " + configuracao.getIntervaloDeAnos());

		info.append("<BR>Tipo afastamento: ");

		if (configuracao.getListaTiposAfastamentoQuantidadeDias() != null
				&& configuracao.getListaTiposAfastamentoQuantidadeDias().size() > 0) {
			for (int i = 0; i < configuracao.getListaTiposAfastamentoQuantidadeDias().size(); i++) {
				info.append(configuracao.getListaTiposAfastamentoQuantidadeDias().get(i).getTipoAfastamento()
						.getDescricaoTpAfastamento());
				if (i < configuracao.getListaTiposAfastamentoQuantidadeDias().size() - 1) {
					info.append(", ");
				}
			}
		} else {
			info.append(" Não cadastrado");
		}
		return info;
	}

	public Arquivo gerarCsvAvancoSalarial(FormularioAvancoSalarialModelView formulario) {
		SrhConfiguracaoAvancoSalarialModel configuracao = (SrhConfiguracaoAvancoSalarialModel) dao
				.find(SrhConfiguracaoAvancoSalarialModel.class, formulario.getIdConfiguracaoAvancaoSalarial());
	
		FormularioAvancoSalarialModelView modelView = listar(formulario, configuracao);
		StringBuilder conteudo = new StringBuilder();
		// The columns are separated by ';' and the values are not escaped.
		conteudo.append("Matrícula;Nome;Nível atual;Próximo nível;Data base;Data avanço;Prorrogar;Observação\r\n");
	
		for (AvancoSalarialModelView avancoSalarial : modelView.getPessoasParaAvancoSalarial()) {
			conteudo.append(avancoSalarial.getMatricula() + ";");
			conteudo.append(avancoSalarial.getNome() + ";");
			conteudo.append(avancoSalarial.getNivelAtual() + ";");
			conteudo.append(avancoSalarial.getProximoNivel() + ";");
			conteudo.append(TreatNull.getString(TreatDate.formatar(avancoSalarial.getDataBase(), "dd/MM/yyyy")) + ";");
			conteudo.append(TreatNull.getString(TreatDate.formatar(avancoSalarial.getDataAvanco(), "dd/MM/yyyy")) + ";");
			conteudo.append(avancoSalarial.getQuantidadeDiasAfastamentoProrrogaListagem() + ";");
			conteudo.append(String.valueOf(avancoSalarial.getMensagemConsistencia()).replace("\r\n", " ") + ";");
			conteudo.append("\r\n");
		}
		return new Arquivo(
				"Avanco_salarial_" + TreatDate.getDate(TreatDate.getAgoraCalendar(), "dd_MM_yyyy") + ".csv", conteudo.toString().getBytes());
	}

	/**
	 * Listar avanço para relatório
	 */	
	public List<ServidorTempoServico> listarAvancosPorCompetencia(SrhCompetenciaModel competencia) {
		// Pessoas a serem listadas na tela.
		List<AvancoSalarialModelView> listModelView = new ArrayList<AvancoSalarialModelView>();
		
		for (SrhConfiguracaoAvancoSalarialModel configuracao : 
			new ConfiguracaoAvancoSalarialBO(dao).listarTodas()) {
			
			List<SrhPessoaPublicaModel> listPessoaPublicaAvanco = new AvancoSalarialBO(dao)
					.listPessoaPublicaParaAvancoSalarial(configuracao, null, competencia);

			// This overload recomputes the mesesCongeladosPorLei field for each configuração, so
			// calcularDataAvanco for every person in this iteration uses the freeze months of the
			// current configuração.
			listModelView.addAll(carregarListagemDePessoasParaAvancoSalarial(listPessoaPublicaAvanco, configuracao, competencia));
			
			/**
			 * Caso exista avanço salarial na data de efetivação ambos adicionados na mesma lista
			 */
			if (configuracao.getTipoDataAvancoSalarial().equals(TpDataBaseType.DATA_EFETIVCAO) &&
				configuracao.getConcedeAvancoNaDataDeEfetivacao() != null &&
				configuracao.getConcedeAvancoNaDataDeEfetivacao()) {

				List<SrhPessoaPublicaModel> listaPessoaPublicaAvancoNaDataEfetivacao = new AvancoSalarialBO(dao)
						.listarPessoaParaAvancoSalarialEfetivacaoPorIdConfiguracaoAvanco(configuracao.getIdConfiguracaoAvancoSalarial());
				
				// The efetivação path receives the raw last day without the 23:59 adjustment,
				// unlike the other overload.
				listModelView.addAll(carregarPessoasAvancoEfetivacao(listaPessoaPublicaAvancoNaDataEfetivacao, configuracao, competencia.getUltimoDia()));
			}
		}

		/*
		 *  Última competência geral
		 */
		Date ultimoDiaCompetencia = TreatDate.ajustaHoraPara23e59(competencia.getUltimoDia());
		
		List<ServidorTempoServico> listaProcessada = new ArrayList<ServidorTempoServico>();
	
		for (AvancoSalarialModelView avancoSalarial : listModelView) {
			
			/*
			 * Avanço na data de efetivação, adiciona antes de fazer as validações básicas
			 */
			if (avancoSalarial.isAvancoNaDataDeEfetivacao()) {
				listaProcessada.add(new ServidorTempoServico(avancoSalarial));
				
			} else if (ValidaRegistroAvancoSalarial
					.ehValido(avancoSalarial, ultimoDiaCompetencia, isRelatorio)) {
				listaProcessada.add(new ServidorTempoServico(avancoSalarial));
			}
		}
		
		return  Ordenador.ordenarAsc(listaProcessada, "matricula", "nome");
	}

	/**
	 * Usado no relatório de tempo de serviço para obter o tempo de serviço incluindo os congelados para os afastamentos...
	 */
	private List<AvancoSalarialModelView> carregarListagemDePessoasParaAvancoSalarial(
			List<SrhPessoaPublicaModel> listPessoaPublica, SrhConfiguracaoAvancoSalarialModel configuracao,
			SrhCompetenciaModel competencia) {
		/*
		 * Carrega todo o histórico do nível salarial de uma vez
		 */
		List<HistoricoAlteracaoNivelSalarial> listHistoricoNivelSalarial = new AvancoSalarialBO(dao)
				.listHistoricoNivelSalarial(configuracao);
	
		// Quantidade de meses que dever ser congelados
		mesesCongeladosPorLei = obterQuantidadeMesesCongelados(configuracao, competencia);
	
		// Pessoas a serem listadas
		List<AvancoSalarialModelView> listModelView = new ArrayList<AvancoSalarialModelView>();
		
		// Último dia da competência informada
		Date ultimoDiaCompetencia =  TreatDate.ajustaHoraPara23e59(competencia.getUltimoDia());
		
		/*
		 * Gerando pessoas para avanco salarial
		 */
		for (SrhPessoaPublicaModel pessoaPublica : listPessoaPublica) {
	
			// Ignora o vínculo que não possui nivel relacionado.
			if (pessoaPublica.getNivelSalarial() != null) {
				// The model is built from the competência's last day rather than from
				// obterUltimaPorTipoAvanco, so this report path never restricts the base date to
				// the configuration's avanço type.
				AvancoSalarialModelView modelView = new AvancoSalarialModelView(pessoaPublica, competencia.getUltimoDia());
				listModelView.add(validarRegrasModelView(pessoaPublica, configuracao, listHistoricoNivelSalarial,
						modelView, ultimoDiaCompetencia));
			}
		}
	
		/**
		 * Bufferização dos niveis salariais por cargo, com o intuito de executar uma
		 * unica vez a consulta por cargo
		 */
		Map<Integer, List<SrhNivelSalarialModel>> mapNiveisSalariais = new HashMap<Integer, List<SrhNivelSalarialModel>>();
	
		/*
		 * Adicionando os próximos niveis salariais a lista.
		 */
		for (AvancoSalarialModelView pessoaPublica : listModelView) {
			List<SrhNivelSalarialModel> listNivelSalarial = mapNiveisSalariais.get(pessoaPublica.getIdCargo());
			if (listNivelSalarial == null) {
				listNivelSalarial = new CargoBO(dao).getNiveisSalarialPorCargo(pessoaPublica.getIdCargo());
				mapNiveisSalariais.put(pessoaPublica.getIdCargo(), listNivelSalarial);
			}
			pessoaPublica = processarProximoNivelSalarial(configuracao, pessoaPublica,
					Ordenador.ordenarAsc(listNivelSalarial, "nrNivelSalarial"), ultimoDiaCompetencia);
		}
	
		return listModelView;
	}

	/**
	 * Quantidade de meses congelados conforme Lei 173/2020, limitada à competência
	 * informada
	 */
	private Integer obterQuantidadeMesesCongelados(SrhConfiguracaoAvancoSalarialModel configuracao,
			SrhCompetenciaModel competencia) {
		
		/**
		 * Válida a competência e as datas do congelamento..
		 */
		if (isCompetenciaCongelamentoInvalida(configuracao)) {
			return 0;
		}
		
		Date primeiroDia = configuracao.getCompetenciaCongelaIni().getPrimeiroDia();
		Date ultimoDia = configuracao.getCompetenciaCongelaFim().getUltimoDia();
		
		/**
		 * A data não pode ser após a competência
		 */
		if (isInicioCongelamentoPosteriorCompetencia(competencia, primeiroDia)) {
			return 0;
		} else {
			/**
			 * Se a data final do congelamento for posterior a competência será considerada a competência
			 */
			if (isPeriodoCongelamentoTerminaAposCompetencia(configuracao, competencia)) {
				ultimoDia = competencia.getUltimoDia();
			}
			
			if (isConsiderarValidosMesesPeriodoCongelamento(configuracao)) {
				/**
				 * Somente ignora quando a competência for APÓS a data final do congelamento
				 */
				if (isFimCongelamentoPosteriorCompetencia(competencia, ultimoDia)) {
					return 0;
				}
			}
		}
		
		/**
		 * Meses entre o início do congelamento e a data final apurada acima
		 */
		return TreatDate.getMesesCalendario(TreatDate.ajustaHoraPara23e59(ultimoDia), 
											TreatDate.ajustaHoraParaZeroHoras(primeiroDia)) + 1;
	}

	private boolean isFimCongelamentoPosteriorCompetencia(SrhCompetenciaModel competencia, Date ultimoDia) {
		return TreatDate.ajustaHoraPara23e59(competencia.getPrimeiroDia()).after(TreatDate.ajustaHoraPara23e59(ultimoDia));
	}

	private boolean isConsiderarValidosMesesPeriodoCongelamento(SrhConfiguracaoAvancoSalarialModel configuracao) {
		return configuracao.getTipoLeiCongelamentoPeriodo().equals(TpLeiCongelamentoPeriodoBeneficiosType.CONSIDERA);
	}

	private boolean isPeriodoCongelamentoTerminaAposCompetencia(SrhConfiguracaoAvancoSalarialModel configuracao,
			SrhCompetenciaModel competencia) {
		return  TreatDate.ajustaHoraPara23e59(configuracao.getCompetenciaCongelaFim().getUltimoDia())
				.after(
						TreatDate.ajustaHoraPara23e59(competencia.getUltimoDia())
						);   
	}

	private boolean isInicioCongelamentoPosteriorCompetencia(SrhCompetenciaModel competencia, Date primeiroDia) {
		return TreatDate.ajustaHoraParaZeroHoras(primeiroDia).after(TreatDate.ajustaHoraParaZeroHoras(competencia.getUltimoDia()));
	}

	private boolean isCompetenciaCongelamentoInvalida(SrhConfiguracaoAvancoSalarialModel configuracao) {
		// A missing bound or an invalid period means no freeze.
		if ((configuracao.getCompetenciaCongelaIni() != null) && (configuracao.getCompetenciaCongelaFim() != null)) {
			Periodo periodo = new Periodo(configuracao.getCompetenciaCongelaIni().getPrimeiroDia(), 
										  configuracao.getCompetenciaCongelaFim().getUltimoDia());
			
			if (!periodo.ehPeriodoValido()) {
				return true;
			}
			
		} else {
			return true;
		}
		
		return false;
	}

	/**
	 * Gera logs de auditoria....
	 */
	public FormularioAvancoSalarialModelView gerarLogAuditoria(FormularioAvancoSalarialModelView formulario,
			SrhConfiguracaoAvancoSalarialModel configuracao) {
		List<Integer> idsPessoaPublica = null;
		if (formulario.getIdPessoaPublica() != null) {
			idsPessoaPublica = Arrays.asList(formulario.getIdPessoaPublica());
		}

		List<SrhPessoaPublicaModel> listPessoaPublicaAvanco = new AvancoSalarialBO(dao)
				.listPessoaPublicaParaAvancoSalarial(configuracao, idsPessoaPublica, null);

		List<HistoricoAlteracaoNivelSalarial> listHistoricoNivelSalarial = new AvancoSalarialBO(dao)
				.listHistoricoNivelSalarial(configuracao);

		StringBuilder sb = new StringBuilder();
		sb.append("\n");
		sb.append("Data Início; Data Final; Qtde dias; Tipo afastamento\r\n");

		for (SrhPessoaPublicaModel pessoaPublica : listPessoaPublicaAvanco) {

			// Ignora o vínculo que não possui nivel relacionado.
			if (pessoaPublica.getNivelSalarial() != null) {

				Date dataBase = obterDataBase(pessoaPublica, configuracao.getTipoDataAvancoSalarial(),
						listHistoricoNivelSalarial);

				Periodo periodoAquisitivo = new Periodo(dataBase, TreatDate.adicionaDiasToDate(
						TreatDate.adicionaAnosToDate(dataBase, configuracao.getIntervaloDeAnos()), -1));

				/**
				 * Afastamento por Tipo
				 */
				for (SrhConfiguracaoAvancoSalarialTipoAfastamentoModel configTpAfast : configuracao
						.getListaTipoAfastamentoModel()) {
					for (SrhAfastamentoModel afastamento : pessoaPublica.getAfastamentos()) {
						if (periodoAquisitivo.aDataEstaNoPeriodo(afastamento.getDtInicioAfastamento())) {
							if (afastamento.getTipoAfastamento().getIdTipoAfastamento()
									.equals(configTpAfast.getTipoAfastamento().getIdTipoAfastamento())) {

								sb.append(TreatDate.formatar(periodoAquisitivo.getDtInicio())).append(";");
								sb.append(TreatDate.formatar(afastamento.getDtFinalAfastamento())).append(";");
								sb.append(afastamento.getDiasAfastamento(periodoAquisitivo.getDtInicio(),
										afastamento.getDtFinalAfastamento())).append(";");
								sb.append(afastamento.getTipoAfastamento().getDescricaoTpAfastamento()).append("\r\n");
							}
						}
					}
				}

				/**
				 * Afastamento por Tipo e Quantidade de Dias
				 */
				sb.append("\n");
				sb.append("Afastamento por Tipo e Quantidade de Dias \r\n");
				sb.append("Data Início; Data Final; Qtde dias; Tipo afastamento\r\n");

				for (SrhConfiguracaoAvancoSalarialTipoAfastamentoQuantidadeDiasModel tpAfQuantidadeDias : configuracao.getListaTiposAfastamentoQuantidadeDias()) {
					for (SrhAfastamentoModel afastamento : pessoaPublica.getAfastamentos()) {

						if (periodoAquisitivo.aDataEstaNoPeriodo(afastamento.getDtInicioAfastamento())) {
							if (afastamento.getTipoAfastamento().getIdTipoAfastamento()
									.equals(tpAfQuantidadeDias.getTipoAfastamento().getIdTipoAfastamento())) {

								sb.append(TreatDate.formatar(afastamento.getDtInicioAfastamento())).append(";");
								sb.append(TreatDate.formatar(afastamento.getDtFinalAfastamento())).append(";");
								sb.append(afastamento.getDiasAfastamento(afastamento.getDtInicioAfastamento(),
										afastamento.getDtFinalAfastamento())).append(";");
								sb.append(afastamento.getTipoAfastamento().getDescricaoTpAfastamento()).append("\r\n");
							}
						}
					}
				}

				/**
				 * Faltas
				 */
				sb.append("\n");
				sb.append("Data Falta; Tipo Falta; Qtde dias;\r\n");
				for (SrhConfiguracaoAvancoSalarialTipoOutrosModel tipoOutro : configuracao.getListaTipoOutros()) {
					if (tipoOutro.getTipoOutro().equals(TpTipoOutroConfiguracaoAvancoSalarialType.FALTAS)
							&& tipoOutro.getTipoAcao().equals(TpAcaoParaAfastamentoAvancoSalarialType.PERDE)) {
						// Percorre as fatltas obtidas no período aquisitivo
						for (SrhFaltaModel falta : pessoaPublica.getFaltas()) {

							// Considera falta registrada no período aquisitivo, incluindo as datas inicial e final.
							if (TreatDate.ajustaHoraParaZeroHoras(falta.getDataFalta())
									.equals(TreatDate.ajustaHoraParaZeroHoras(periodoAquisitivo.getDtInicio()))
									|| TreatDate.ajustaHoraParaZeroHoras(falta.getDataFalta())
											.equals(TreatDate.ajustaHoraParaZeroHoras(periodoAquisitivo.getDtFinal()))
									|| (falta.getDataFalta().after(periodoAquisitivo.getDtInicio())
											&& falta.getDataFalta().before(periodoAquisitivo.getDtFinal()))) {

								sb.append(TreatDate.formatar(falta.getDataFalta())).append(";");
								sb.append(falta.getTipoFalta()).append(";");
								sb.append(falta.getQuantidadeDias().intValue()).append("\r\n");

							}
						}
					}
				}

				/**
				 * Função/cargo de confiança
				 */
				sb.append("\n");
				sb.append("Afastamento para exercício de função/cargo de confiança; Qtde dias; Ação \r\n");
				if (!configuracao.getFuncaoConfianca().equals(TpSimNaoType.NAO)) {
					Date ultimoDiaCompetencia = TreatDate
							.ajustaHoraPara23e59(obterUltiDiaCompetencia().getUltimoDia());
					Date dataFinal = null;
					for (SrhPessoaPublicaCboModel pessoaCbo : pessoaPublica.getListPessoaPublicaFuncaoCbo()) {
						if (pessoaCbo.getDataFim() != null
								&&  !TreatDate.ajustaHoraPara23e59(pessoaCbo.getDataFim()).after(ultimoDiaCompetencia)) {
							dataFinal = pessoaCbo.getDataFim();
						} else {
							dataFinal = ultimoDiaCompetencia;
						}
						Periodo periodoCbo =  new Periodo(pessoaCbo.getDataInicio(), dataFinal);
						if (periodoAquisitivo.intersectaCom(periodoCbo)) {
							Integer numeroDeDiasNoPeriodo = periodoCbo.numeroDeDiasNoPeriodo();
							sb.append(periodoCbo.getPeriodoFormatadoDeAte()).append(";");
							sb.append(numeroDeDiasNoPeriodo).append(";");
							if (configuracao.getQtdeDiasProrrogafuncaoConf() != null) {
								// In this log, a count equal to the minimum is reported as "Não
								// prorroga", while obterQuantidadeDiasEstagioProbatorio counts it.
								if (numeroDeDiasNoPeriodo > configuracao.getQtdeDiasProrrogafuncaoConf()) {
									sb.append("Prorroga").append("\r\n");
								} else {
									sb.append("Não prorroga").append("\r\n");
								}
							} else {
								sb.append("Prorroga").append("\r\n");
							}
						}
					}
				}
			}

			// The arquivo is replaced on each person, so the last person's matricula names the
			// file. The StringBuilder accumulates the rows of every person.
			StringBuilder nmArquivo = new StringBuilder();
			nmArquivo.append("Log_Avanco_salarial_");
			nmArquivo.append(pessoaPublica.getMatricula());
			nmArquivo.append(".csv");
			formulario.setArquivo(new Arquivo(nmArquivo.toString(), sb.toString().getBytes(StandardCharsets.UTF_8)));
		}
		return formulario;
	}
}
