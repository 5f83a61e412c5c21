package es.solbetra.controlador.lancamento.valealimentacao.consulta;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.business.MesType;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.front.paginacao.Paginacao;
import es.brucutu.model.Competencia;
import es.common.business.gerenciadortarefas.GerenciadorDeTarefas;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.business.escalatrabalho.EscalaTrabalhoBO;
import es.solbetra.business.valealimentacao.ValeAlimentacaoBO;
import es.solbetra.business.valealimentacao.ValeAlimentacaoExcluirRemessaTarefa;
import es.solbetra.business.valealimentacao.ValeAlimentacaoGerarArquivosRemessaTarefa;
import es.solbetra.model.SrhCargaHorariaModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhEscalaTrabalhoModel;
import es.solbetra.model.SrhValeAlimentacaoLancamentoModel;
import es.solbetra.model.SrhValeAlimentacaoMotivoDescontoModel;
import es.solbetra.model.lancamento.valealimentacao.SrhConfiguracaoValeAlimentacaoModel;
import es.solbetra.model.lancamento.valealimentacao.SrhConfiguracaoValeAlimentacaoValorPorCargaHorariaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpValeAlimentacaoValorMensalType;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Controller for viewing, editing and deleting meal-allowance entries and their competences. Every
 * public method opens its own Conexao inside try-with-resources.
 */
public class ValeAlimentacaoConsultarLancamentoControlador {

	private AuxSessionModel auxSession;

	public ValeAlimentacaoConsultarLancamentoControlador(AuxSessionModel auxSession) {
		this.auxSession = auxSession;
	}

	public FormularioListagemValeAlimentacaoLancamentoCompetencia listarValeAlimentacaoCompetencia(FormularioListagemValeAlimentacaoLancamentoCompetencia formulario, Integer numeroDaPagina, Integer tamanhoDaPagina) {
		try (Conexao conexao = new Conexao(auxSession)) {
			if(formulario == null){
				formulario = new FormularioListagemValeAlimentacaoLancamentoCompetencia();
			}

			// Definir competência atual caso ano ou mês não estejam preenchidos
			if(formulario.getAno() == null || formulario.getMes() == null) {
				SrhCompetenciaModel competenciaAtual = new CompetenciaBO(auxSession, conexao).getCompetenciaAtual();
				if(competenciaAtual != null) {
					formulario.setAno(competenciaAtual.getNrAnoCompetencia());
					formulario.setMes(competenciaAtual.getNrMesCompetencia());
				}
			}

			// The BO is asked for one page of the competence entries. The month options are
			// rebuilt after the search so the form can redisplay the filter.
			Paginacao<ValeAlimentacaoCompetenciaModelView> paginacao = new ValeAlimentacaoBO(conexao, auxSession).buscarValeAlimentacaoLancamentoCompetenciaPaginado(new Competencia(formulario.getAno(), formulario.getMes()), numeroDaPagina, tamanhoDaPagina);

			formulario.setPaginacaoValeAlimentacaoLancamentoPorCompetencia(paginacao);
			formulario.setOpcoesMes(MesType.getOpcoes());

			return formulario;
		}
  }

	public FormularioListagemValeAlimentacaoLancamento listarValeAlimentacaoLancamento(FormularioListagemValeAlimentacaoLancamento formulario, Integer numeroDaPagina, Integer tamanhoDaPagina) {
		try (Conexao conexao = new Conexao(auxSession)) {
			if(formulario == null){
				formulario = new FormularioListagemValeAlimentacaoLancamento();
			}

			ValeAlimentacaoBO bo = new ValeAlimentacaoBO(conexao, auxSession);

			// Recuperar Competencia do Vale Alimentacao Lancamento pelo ID informado no formulário
			SrhCompetenciaModel competencia = bo.recuperarCompetenciaDoValeAlimentacaoPorId(formulario.getIdValeAlimentacaoLancamentoCompetencia());

			// Recuperar Lista de ValeAlimentacaoLancamentoModel e Quantidade Total
			Paginacao<SrhValeAlimentacaoLancamentoModel> paginacaoModel = bo.buscarValeAlimentacaoLancamentoPaginado(formulario.getIdValeAlimentacaoLancamentoCompetencia(), formulario.getIdPessoaPublica(), formulario.getIdSrhCargo(), competencia, numeroDaPagina, tamanhoDaPagina);

			// Converter List Model para List ModelView
			formulario.setPaginacaoValeAlimentacaoLancamentoPorCompetencia(new Paginacao<>(converterModelEmModelViewValeAlimentacaoLancamento(paginacaoModel.getRegistros()), paginacaoModel.getQuantidadeTotal()));

			return formulario;
		}
  }

	/**
	 * Order is preserved, one view per model. An empty list gives an empty list.
	 */
	private List<ValeAlimentacaoLancamentoModelView> converterModelEmModelViewValeAlimentacaoLancamento(List<SrhValeAlimentacaoLancamentoModel> listaModel) {
	 List<ValeAlimentacaoLancamentoModelView> listaModelView = new ArrayList<>();

	 for (SrhValeAlimentacaoLancamentoModel lancamento : listaModel) {
	   listaModelView.add(new ValeAlimentacaoLancamentoModelView(lancamento));
    }

	 return listaModelView;
  }

	/**
	 * Deletes one entry together with its discount reasons in a single transaction. Any failure
	 * rolls back and is rethrown as ExceptionBusiness. The returned form carries the competence id
	 * so the caller can list that competence again.
	 */
	public FormularioListagemValeAlimentacaoLancamento excluirValeAlimentacaoLancamento(Integer idValeAlimentacaoLancamento) {
		try (Conexao conexao = new Conexao(auxSession)) {
			FormularioListagemValeAlimentacaoLancamento formulario = new FormularioListagemValeAlimentacaoLancamento();
			ValeAlimentacaoBO bo = new ValeAlimentacaoBO(conexao, auxSession);

			// Recuperar o Lancamento do Vale Alimentacao a ser excluído
			SrhValeAlimentacaoLancamentoModel valeAlimentacaoLancamento = bo.buscarValeAlimentacaoLancamentoPorId(idValeAlimentacaoLancamento);

			// Definir ID da Competencia do Lancamento no formulário
			formulario.setIdValeAlimentacaoLancamentoCompetencia(valeAlimentacaoLancamento.getValeAlimentacaoLancamentoCompetencia().getIdValeAlimentacaoLancamentoCompetencia());

			conexao.beginTransaction();
			try {
				// Excluir Lista de Motivo de Desconto do Lancamento do Vale Alimentacao
				for (SrhValeAlimentacaoMotivoDescontoModel motivoDesconto : valeAlimentacaoLancamento.getListaValeAlimentacaoMotivoDesconto()) {
					bo.excluirValeAlimentacaoMotivoDesconto(motivoDesconto);
        }
				// Remover Lista de Motivo de Desconto da Model antes da Model ser excluída
				valeAlimentacaoLancamento.getListaValeAlimentacaoMotivoDesconto().clear();

				// Excluir o Lancamento do Vale Alimentacao
				bo.excluirValeAlimentacaoLancamento(valeAlimentacaoLancamento);

				conexao.commitTransaction();
			} catch (Exception e) {
				conexao.rollbackTransaction();

				throw new ExceptionBusiness("Erro ao excluir Lancamento Vale Alimentação", e);
			}

			// Definir mensagem de sucesso
			formulario.setEsMensagens(new EsMensagens());
			formulario.getEsMensagens().adicionarNovoSucessoExclusao();

			return formulario;
    }
  }

	/**
	 * Only the competence text is read here. The connection closes before the task starts, and the
	 * task receives just the id and that text.
	 */
	public void excluirValeAlimentacaoCompetencia(Integer idValeAlimentacaoLancamentoCompetencia) {

		String competenciaString = "";

		try (Conexao conexao = new Conexao(auxSession)) {
			// Recuperar Competencia do Vale Alimentacao
			SrhCompetenciaModel competencia = new ValeAlimentacaoBO(conexao, auxSession).recuperarCompetenciaDoValeAlimentacaoPorId(idValeAlimentacaoLancamentoCompetencia);
			competenciaString = competencia.getMesDaCompetenciaPorExtensoBarraAno();
		}

		// Executa a tarefa em uma nova Thread
		ValeAlimentacaoExcluirRemessaTarefa tarefa = new ValeAlimentacaoExcluirRemessaTarefa(idValeAlimentacaoLancamentoCompetencia, competenciaString);
		GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(tarefa, auxSession);
		gerenciador.executaTarefaEmNovaThread();
	}

	/**
	 * The background task receives the id and the short month/year label of the competence.
	 */
	public void gerarArquivosRemessa(Integer idValeAlimentacaoLancamentoCompetencia) {
		try (Conexao conexao = new Conexao(auxSession)) {
			// Recuperar a Competencia do ValeAlimentacaoLancamentoCompetencia pelo ID passado como parametro
			SrhCompetenciaModel competenciaValeAlimentacaoLancamentoCompetencia = new ValeAlimentacaoBO(conexao, auxSession).buscarCompetenciaValeAlimentacaoLancamentoCompetenciaPorId(idValeAlimentacaoLancamentoCompetencia);

			// Executa a tarefa em uma nova Thread
			ValeAlimentacaoGerarArquivosRemessaTarefa tarefa = new ValeAlimentacaoGerarArquivosRemessaTarefa(idValeAlimentacaoLancamentoCompetencia, competenciaValeAlimentacaoLancamentoCompetencia.getDescricaoMesCurtoBarraAnoDaCompetenciaPorExtenso());
			GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(tarefa, auxSession);
			gerenciador.executaTarefaEmNovaThread();
		}
	}

	/**
	 * Loads the entry and the entity's configuration for editing. The day count comes from the
	 * person's own scale, or from the default scale when the person has none.
	 */
	public FormularioEdicaoValeAlimentacaoLancamento editarLancamento(FormularioEdicaoValeAlimentacaoLancamento formulario) {
		try (Conexao conexao = new Conexao(auxSession)) {
      ValeAlimentacaoBO bo = new ValeAlimentacaoBO(conexao, auxSession);

      // Recuperar Objeto ValeAlimentacaoLancamento através do ID do formulário e Objeto Configuração do Vale Alimentação
      SrhValeAlimentacaoLancamentoModel valeAlimentacaoLancamento = bo.buscarValeAlimentacaoLancamentoPorId(formulario.getIdValeAlimentacaoLancamento());
      SrhConfiguracaoValeAlimentacaoModel configuracaoValeAlimentacao = bo.buscaConfiguracaoPorEntidade(auxSession.getCodEntidade());

      // Recuperar quantidade de dias da Escala da Pessoa Publica ou da Escala Padrão caso não exista
      Integer quantidadeDiasEscala = 0;
      if(valeAlimentacaoLancamento.getPessoaPublica().getEscalaTrabalho() != null) {
        quantidadeDiasEscala = valeAlimentacaoLancamento.getPessoaPublica().getEscalaTrabalho().getQuantidadeDias();
      } else {
       quantidadeDiasEscala = new EscalaTrabalhoBO(conexao, auxSession).buscarEscalaTrabalhoPadrao().getQuantidadeDias();
      }

      // Instanciar o Formulario com os valores necessário para editar o Lancamento do Vale Alimentação
      return new FormularioEdicaoValeAlimentacaoLancamento(valeAlimentacaoLancamento, configuracaoValeAlimentacao, new BigDecimal(quantidadeDiasEscala));
		}
	}

	/**
	 * Validation runs before the configuration is loaded. A manual value is stored as typed;
	 * otherwise the value is derived from the monthly amount and the days of entitlement.
	 */
	public FormularioEdicaoValeAlimentacaoLancamento gravarLancamento(FormularioEdicaoValeAlimentacaoLancamento formulario) {
		try (Conexao conexao = new Conexao(auxSession)) {
			SrhPessoaPublicaModel pessoaPublica = conexao.buscar(SrhPessoaPublicaModel.class, formulario.getIdPessoaPublica());

			// The default scale is loaded up front because both validation and the day total fall
			// back to it.
			SrhEscalaTrabalhoModel escalaPadrao = new EscalaTrabalhoBO(conexao, auxSession).buscarEscalaTrabalhoPadrao();

			// Validações
			formulario.setEsMensagens(validarEdicaoValeAlimentacaoLancamento(formulario, pessoaPublica, escalaPadrao));
			if(formulario.getEsMensagens().contemAvisoOuErro()){
				return formulario;
			}

			// Objetos necessários na operação
			SrhConfiguracaoValeAlimentacaoModel configuracaoValeAlimentacao = new ValeAlimentacaoBO(conexao, auxSession).buscarConfiguracaoValeAlimentacao();
			BigDecimal totalDiasDireitoEscala = BigDecimal.ZERO;
			// Definir totalDiasDireitoEscala
			if(pessoaPublica.getEscalaTrabalho() != null) {
				totalDiasDireitoEscala = new BigDecimal(pessoaPublica.getEscalaTrabalho().getQuantidadeDias());
			} else {
				totalDiasDireitoEscala = new BigDecimal(escalaPadrao.getQuantidadeDias());
			}

			// Regra para DIAS DE DIREITO
			ValeAlimentacaoBO bo = new ValeAlimentacaoBO(conexao, auxSession);
			SrhValeAlimentacaoLancamentoModel valeAlimentacaoLancamento = bo.buscarValeAlimentacaoLancamentoPorId(formulario.getIdValeAlimentacaoLancamento());
			// Campo Valor do Auxílio
			if(formulario.getIsValorManual()) {
				// se valor do auxílio for manual, setar o mesmo
				valeAlimentacaoLancamento.setValorAuxilio(formulario.getValorTotalAlimentacao());
			} else {
				// realizar o cálculo: Valor do Auxilio → Dias de Direito
				BigDecimal valorMensal = recuperarValorMensal(configuracaoValeAlimentacao, pessoaPublica.getCargaHoraria());

				// A full month takes the monthly value directly. This avoids rounding: 500.00 ÷ 22
				// = 22.73, and 22.73 × 22 = 500.06.
				if(formulario.getQuantidadeDiasDireito() == totalDiasDireitoEscala.intValue()) {
					// Mes completo de trabalho
					valeAlimentacaoLancamento.setValorAuxilio(valorMensal);
				} else {
					// Cálculo

					// Valor diário do auxílio: Valor Mensal ÷ Quantidade de dias da Escala
					BigDecimal valorDiario = valorMensal.setScale(2).divide(totalDiasDireitoEscala, 2, RoundingMode.HALF_UP);

					// Valor final do auxilio: Valor Diário × Quantidade de dias encontrados
					BigDecimal valorFinal = valorDiario.multiply(new BigDecimal(formulario.getQuantidadeDiasDireito()));

					// Setar valor
					valeAlimentacaoLancamento.setValorAuxilio(valorFinal);
				}
			}
			// Setar mesmo valor preenchido no formulário no objeto Model
			valeAlimentacaoLancamento.setDiasDeDireito(formulario.getQuantidadeDiasDireito());

			// Only the save itself runs inside the transaction. On failure it rolls back and is
			// rethrown as ExceptionBusiness.
			conexao.beginTransaction();
			try {
				// Gravar Lancamento do Vale Alimentação
				bo.gravarValeAlimentacaoLancamento(valeAlimentacaoLancamento);
				conexao.commitTransaction();
			} catch (Exception e) {
				conexao.rollbackTransaction();

				throw new ExceptionBusiness("Erro ao gravar Lancamento Vale Alimentacao.", e);
			}

			// Setar mensagem de sucesso
			formulario.getEsMensagens().adicionarNovoSucessoAtualizacao();

			return formulario;
		}
	}

	/**
	 * With FIXO, the configured monthly value is returned. Otherwise the value comes from the
	 * entry whose workload id equals the person's. If no entry matches, zero is returned, which
	 * makes the computed allowance zero.
	 */
	private BigDecimal recuperarValorMensal(SrhConfiguracaoValeAlimentacaoModel configuracaoValeAlimentacao, SrhCargaHorariaModel cargaHoraria) {
	  if(configuracaoValeAlimentacao.getTipoValorMensal().equals(TpValeAlimentacaoValorMensalType.FIXO)) {
	   return configuracaoValeAlimentacao.getValorMensal();
	  }

	  // Percorre lista de Configuração de Valores por Carga Horária e retorna o valor com a mesma carga horária da Pessoa Publica
	  for (SrhConfiguracaoValeAlimentacaoValorPorCargaHorariaModel configValorPorCargaHoraria : configuracaoValeAlimentacao.getListaValorPorCargaHoraria()) {
      if(configValorPorCargaHoraria.getCargaHoraria().getIdCargaHoraria().equals(cargaHoraria.getIdCargaHoraria())) {
        return configValorPorCargaHoraria.getValor();
      }
    }

	  // Retornar 0 caso não encontre
	  return BigDecimal.ZERO;
  }

	/**
	 * Errors accumulate rather than stopping at the first. A null day count gives only the
	 * required-field error. Otherwise the value must be at least 1 and no more than the days of
	 * the person's scale, or of the default scale.
	 */
	private EsMensagens validarEdicaoValeAlimentacaoLancamento(FormularioEdicaoValeAlimentacaoLancamento formulario, SrhPessoaPublicaModel pessoaPublica, SrhEscalaTrabalhoModel escalaPadrao) {
		EsMensagens validacao = new EsMensagens();

		// Validar preenchimento no Campo Quantidade de Dias
		if(formulario.getQuantidadeDiasDireito() == null) {
			validacao.adicionarNovoErroNaoNulo("Quantidade de Dias");
		}

		// Validar campo Quantidade de Dias com um valor menor que Um ou maior que quantidade da Escala
		if(formulario.getQuantidadeDiasDireito() != null) {
			if(formulario.getQuantidadeDiasDireito() < 1) {
				validacao.adicionarNovoErro("Campo Quantidade de Dias com preenchimento incorreto");
			}

			// recuperar Objeto Escala de Trabalho a ser usado na validação de Quantidade de Dias da Pessoa
			SrhEscalaTrabalhoModel escalaValidacao = null;
			// Verifica se a Pessoa tem uma Escala de Trabalho ou usa a Escala padrão do banco
			if(pessoaPublica.getEscalaTrabalho() != null) {
				escalaValidacao = pessoaPublica.getEscalaTrabalho();
			} else {
				escalaValidacao = escalaPadrao;
			}

			// Validar Quantidade de Dias para o servidor
			if(formulario.getQuantidadeDiasDireito() > escalaValidacao.getQuantidadeDias()) {
				validacao.adicionarNovoErro("Campo Quantidade de Dias não pode superar quantidade de dias da escala.");
			}
		}

		return validacao;
	}

}
