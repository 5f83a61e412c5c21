/*
 * Imports SIRC return files for the session's entity and serves the screens around them: paging
 * past imports, uploading JSON files, deleting an import, paging its records, listing by public
 * person and printing a report. Each public operation opens its own Conexao in try-with-resources,
 * and the writing operations run inside one transaction that is committed at the end or rolled
 * back on error, with the outcome reported as messages on the form. Upload validates the form,
 * stores a zip of all files on a new import model, parses each file into records, matches each
 * record to public persons by CPF or, for return code 08, by upper-cased name and birth date, and
 * batch-inserts the resulting consultation rows. The session's entity code scopes the lookups.
 */
package es.solbetra.controlador.exportacao.sirc.importacao;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.front.paginacao.Paginacao;
import es.brucutu.model.Arquivo;
import es.brucutu.model.Competencia;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.zip.Compactador;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.controlador.exportacao.sirc.importacao.dto.ConsultaDTO;
import es.solbetra.controlador.exportacao.sirc.importacao.dto.RegistroDTO;
import es.solbetra.controlador.exportacao.sirc.importacao.relatorio.RelatorioImportacaoSircControlador;
import es.solbetra.controlador.exportacao.sirc.importacao.vo.ImportacaoSircVO;
import es.solbetra.controlador.exportacao.sirc.importacao.vo.RegistroVO;
import es.solbetra.controlador.exportacao.sirc.situacao.SituacaoSircFormularioListagem;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.exportacao.sirc.SrhImportacaoSircModel;
import es.solbetra.model.exportacao.sirc.SrhSircConsultaPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.servicos.competencia.SrhBuscarCompetenciaServico;
import es.solbetra.servicos.exportacao.sirc.SrhBuscarSircConsultaPessoaPublicaServico;
import es.solbetra.servicos.exportacao.sirc.SrhBuscarSircImportacaoServico;
import es.solbetra.servicos.exportacao.sirc.SrhGravarSircConsultaPessoaPublicaServico;
import es.solbetra.servicos.exportacao.sirc.SrhGravarSircImportacaoServico;
import es.solbetra.servicos.pessoapublica.BuscarPessoaPublicaServico;
import es.solbetra.types.exportacao.sirc.TpDocExportacaoSircType;
import es.solbetra.types.exportacao.sirc.TpTabelaCodigosRetornoBatimentoType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

/**
 * Controlador de Importação Sirc
 */
public class SircImportacaoControlador {
  /**
   * Session data kept for the controller's lifetime; it is passed to every new Conexao and
   * supplies the entity code used by the queries.
   */
  private AuxSessionModel auxSession;

  public SircImportacaoControlador(AuxSessionModel auxSession) {
    this.auxSession = auxSession;
  }

  /**
   * Lista paginado as importações realizadas
   * 
   * @param formulario formulário
   * @return ImportacaoSircFormularioListagem com a paginação preenchida
   */
  public ImportacaoSircFormularioListagem listarImportacoesRealizadasPaginado(ImportacaoSircFormularioListagem formulario, Integer numeroDaPagina, Integer tamanhoDaPagina) {
	    // The connection is closed on return; a null form is replaced so the caller always gets a
	    // form with pagination filled.
	    try (Conexao conexao = new Conexao(auxSession)) {
		    if (formulario == null) {
		      formulario = new ImportacaoSircFormularioListagem();
		    }
		    // Only the entity code and the page arguments reach the service, so no field of the
		    // form filters this listing.
		    Paginacao<SrhImportacaoSircModel> paginacaoModel = new SrhBuscarSircImportacaoServico(conexao).buscarRegistroPaginado(auxSession.getCodEntidade(), numeroDaPagina, tamanhoDaPagina);
		    // Models are mapped to view objects, but the total comes from the model page, so the
		    // view paging reflects the full database count rather than this page's size.
		    List<ImportacaoSircVO> list = paginacaoModel.getRegistros().stream().map(item -> new ImportacaoSircVO(item)).collect(Collectors.toList());
		    formulario.setPaginacao(new Paginacao<ImportacaoSircVO>(list, paginacaoModel.getQuantidadeTotal()));
		    return formulario;
	    }
	}

  /**
   * Inicia o formulário de upload
   * 
   * @param formulario formulário
   * @return ImportacaoSircFormulario com novos dados
   */
  public ImportacaoSircFormulario carregarTela(ImportacaoSircFormulario formulario) {
    // Returns a fresh form when none is given, otherwise the same instance unchanged.
    if (formulario == null) {
      return new ImportacaoSircFormulario();
    } else {
      return formulario;
    }
  }

  /**
   * Upload dos arquivos json, gravados compactados
   * 
   * @param formulario formulário
   * @return ImportacaoSircFormulario com mensagens
   */
  public ImportacaoSircFormulario upload(ImportacaoSircFormulario formulario) {
    // Validation only adds messages and never throws, so this check decides whether to stop; the
    // form and its competence and file list must be non-null, as validation reads them directly.
    formulario = validarFormulario(formulario);
    if (formulario.getEsMensagens().contemAvisoOuErro()) {
      return formulario;
    }
    try (Conexao conexao = new Conexao(auxSession)) {
      // One transaction covers the import row and every consultation row, so a failure anywhere
      // below leaves nothing persisted.
      conexao.beginTransaction();
      try {

        // Inicia Model
        SrhImportacaoSircModel model = new SrhImportacaoSircModel();
        model.setCompetencia(new SrhBuscarCompetenciaServico(conexao).buscarCompetencia(auxSession.getCodEntidade(), formulario.getCompetencia().getAno(), formulario.getCompetencia().getMes()));

        // Compacta arquivos e grava arquivo no Model
        Compactador compactador = new Compactador();
        compactador.adicionarArquivos(formulario.getArquivos());

        // The compactador is closed here, so all files are added first; only the zip bytes are
        // kept on the model, and the Arquivo wrapper with its name is discarded.
        model.setArquivo(new Arquivo(formulario.getCompetencia().getAno() + formulario.getCompetencia().getMes() + ".zip", compactador.fecharRetornandoZip()).getConteudoArquivo());
        // The saved model is reassigned so the consultation rows built below reference the
        // persisted instance.
        model = new SrhGravarSircImportacaoServico(conexao).inserirAtualizar(model);
        List<SrhSircConsultaPessoaPublicaModel> registros = new ArrayList<>();

        // Para cada arquivo enviado
        for (Arquivo arquivo : formulario.getArquivos()) {
          // Each file's content is decoded as UTF-8 and wrapped as the value of a "resgitros" key,
          // so a top-level array becomes the list read by getResgitros; for example [{"cpf":"1"}]
          // becomes {resgitros : [{"cpf":"1"}]}.
          StringBuilder json = new StringBuilder();
          json.append("{resgitros : ");
          json.append(new String(arquivo.getConteudoArquivo(), "UTF-8"));
          json.append("}");

          // Verifica se string é Json
          if (!isJson(json.toString())) {
            conexao.rollbackTransaction();
            formulario.getEsMensagens().adicionarNovoErro("Erro Arquivo inválido.");
            return formulario;
          }

          // Converte o json recebido para um objeto gerenciável pelo sistema
          ConsultaDTO retorno = new GsonBuilder().setPrettyPrinting().create().fromJson(json.toString(), ConsultaDTO.class);
          BuscarPessoaPublicaServico buscarPessoaPublicaServico = new BuscarPessoaPublicaServico(conexao);

          // Para cada registro do objeto, busca as pessoas públicas correspondentes
          for (RegistroDTO registro : retorno.getResgitros()) {
        	  
            // Consulta existência da Pessoa Pública por CPF
            List<SrhPessoaPublicaModel> pessoaPublicas = buscarPessoaPublicaServico.getPessoaPublicaByCPF(registro.getCpf(), auxSession.getCodEntidade());
            
            // Se não existe a Pessoa Pública com o CPF e o retorno do batimento é o código 08, consulta por nome e data nascimento
            if (pessoaPublicas == null || pessoaPublicas.isEmpty()) {
              // The fallback runs only when the CPF lookup found nothing and indBatimento maps to
              // code 08; the name is upper-cased and the birth date string is converted by
              // TreatDate before searching.
              if (registro.getIndBatimento() != null && TpTabelaCodigosRetornoBatimentoType.codigo_08.equals(TpTabelaCodigosRetornoBatimentoType.getType(registro.getIndBatimento()))) {
                String nomeServidor = registro.getNome().toUpperCase();
                Date dtNascimento = TreatDate.getDate(registro.getDtNasc());
                pessoaPublicas = buscarPessoaPublicaServico.getPessoaPublicaByNomeEhDataNasc(nomeServidor, dtNascimento, auxSession.getCodEntidade());
              }
            }
            // Each record yields one row per matched person, or a single row with no person when
            // the list is empty; for example two matches give two rows and zero matches give one.
            for (SrhPessoaPublicaModel pp : pessoaPublicas) {
              registros.add(instanciarModel(model, pp, registro));
            }
            if (pessoaPublicas.isEmpty()) {
              registros.add(instanciarModel(model, null, registro));
            }
          }
        }

        // Rows from all files are inserted in one batch only after every file has parsed, then the
        // transaction is committed.
        new SrhGravarSircConsultaPessoaPublicaServico(conexao).inserirEmLote(registros);
        conexao.commitTransaction();
        // The messages object is replaced, so the form carries only the success message.
        formulario.setEsMensagens(new EsMensagens().adicionarNovoSucessoInsercao());
      } catch (Exception ex) {
        // Any exception, including decoding, parsing or date conversion errors, rolls back the
        // transaction and adds an error carrying the exception; the form is returned on both
        // paths.
        ex.printStackTrace();
        conexao.rollbackTransaction();
        formulario.getEsMensagens().adicionarNovoErro("Erro ao importar arquivo", ex);
      }
      return formulario;
    }
  }

  /**
   * Exclui uma importação
   * 
   * @param formulario formulário
   * @return ImportacaoSircFormulario com mensagens
   */
  public ImportacaoSircFormulario excluir(ImportacaoSircFormulario formulario) {
    try (Conexao conexao = new Conexao(auxSession)) {
      conexao.beginTransaction();
      try {
        // The import is loaded by its id, and its consultation rows are deleted one by one before
        // the import itself, all in one transaction.
        SrhImportacaoSircModel model = conexao.buscar(SrhImportacaoSircModel.class, formulario.getIdImportacaoSirc());
        for (SrhSircConsultaPessoaPublicaModel consulta : model.getConsultaSircPessoaPublicaCollection()) {
          conexao.excluir(consulta);
        }
        model.setConsultaSircPessoaPublicaCollection(null);
        conexao.excluir(model);
        conexao.commitTransaction();
        formulario.getEsMensagens().adicionarNovoSucessoExclusao();
      } catch (Exception ex) {
        conexao.rollbackTransaction();
        formulario.getEsMensagens().adicionarNovoErro("Erro ao excluir importação", ex);
      }
      return formulario;
    }
  }

  /**
   * Lista paginado os registros de uma importação
   * 
   * @param formulario formulário
   * @return RegistroImportacaoSircFormularioListagem com a paginação preenchida
   */
  public RegistroImportacaoSircFormularioListagem listarRegistroImportacaoPaginado(RegistroImportacaoSircFormularioListagem formulario, Integer numeroDaPagina, Integer tamanhoDaPagina) {
	try (Conexao conexao = new Conexao(auxSession)) {
	    // Rows are paged by the import id alone, so the form must be non-null here.
	    Paginacao<SrhSircConsultaPessoaPublicaModel> paginacaoModel = new SrhBuscarSircConsultaPessoaPublicaServico(conexao).buscarRegistroPaginado(formulario.getIdImportacaoSirc(), numeroDaPagina, tamanhoDaPagina);
	    List<RegistroVO> list = paginacaoModel.getRegistros().stream().map(item -> new RegistroVO(item)).collect(Collectors.toList());
	    formulario.setPaginacao(new Paginacao<RegistroVO>(list, paginacaoModel.getQuantidadeTotal()));
	    formulario.setIdImportacaoSirc(formulario.getIdImportacaoSirc());
	    return formulario;
	}
  }

  /**
   * Lista paginado os registros importados por pessoa pública
   * 
   * @param formulario formulário
   * @return SituacaoSircFormularioListagem com a paginação preenchida
   */
  public SituacaoSircFormularioListagem listarRegistroPessoaPublicaImportacaoPaginado(SituacaoSircFormularioListagem formulario, Integer numeroDaPagina, Integer tamanhoDaPagina) {
	try (Conexao conexao = new Conexao(auxSession)) {
	    // A missing form is created with the entity's current competence, so the query below
	    // always has a year and month.
	    if (formulario == null) {
	      formulario = new SituacaoSircFormularioListagem();
	      SrhCompetenciaModel cp = new SrhBuscarCompetenciaServico(conexao).buscarCompetenciaAtual(auxSession.getCodEntidade());
	      Competencia competencia = new Competencia();
	      competencia.setAno(cp.getNrAnoCompetencia());
	      competencia.setMes(cp.getNrMesCompetencia());
	      formulario.setCompetenciaConsulta(competencia);
	    }
	    SrhBuscarSircConsultaPessoaPublicaServico servico = new SrhBuscarSircConsultaPessoaPublicaServico(conexao);
	    // The page holds public persons, filtered by registration number, name, type and
	    // competence within the entity, not consultation rows.
	    Paginacao<SrhPessoaPublicaModel> paginacaoModel = servico.buscarRegistroPorPessoaPublicaPaginado(formulario.getMatricula(), formulario.getNome(), formulario.getTpPessoaPublicaType(), formulario.getCompetenciaConsulta().getAno(), formulario.getCompetenciaConsulta().getMes(), auxSession.getCodEntidade(), numeroDaPagina, tamanhoDaPagina);
	    List<RegistroVO> list = new ArrayList<>();
	    for (SrhPessoaPublicaModel pp : paginacaoModel.getRegistros()) {
	      // One extra query runs per person on the page, so the page size bounds how many lookups
	      // this loop makes.
	      SrhSircConsultaPessoaPublicaModel consulta = servico.buscaConsultaComObitoPorPessoaPublica(pp.getIdPessoaPublica());
	      list.add(new RegistroVO(pp, consulta));
	    }
	    formulario.setPaginacao(new Paginacao<RegistroVO>(list, paginacaoModel.getQuantidadeTotal()));
	    return formulario;
	}
  }

  

  /**
   * Valida o formulário
   * 
   * @param formulario formulário
   * @return ImportacaoSircFormulario com mensagens
   */
  private ImportacaoSircFormulario validarFormulario(ImportacaoSircFormulario formulario) {
    // Each check adds its own message instead of stopping, so the user sees every problem at once;
    // a missing month plus a .txt file gives two messages.
    if (formulario.getCompetencia().getAno() == null) {
      formulario.getEsMensagens().adicionarNovoErroNaoNulo("Ano Competência");
    }
    if (formulario.getCompetencia().getMes() == null) {
      formulario.getEsMensagens().adicionarNovoErroNaoNulo("Mês Competência");
    }
    // With an empty list the extension check below passes, since its loop has no file to reject,
    // so only the "Anexo" error appears.
    if (formulario.getArquivos().size() == 0) {
      formulario.getEsMensagens().adicionarNovoErroNaoNulo("Anexo");
    }
    if (!ehExtensaoSuportada(formulario)) {
      formulario.getEsMensagens().adicionarNovoErro("Arquivo com extensão não suportada.");
    }
    return formulario;
  }

  /**
   * Verifica extensões de arquivo encaminhado
   * 
   * @param formulario formulário
   * @return true se todos os arquivos têm extensão JSON
   */
  private boolean ehExtensaoSuportada(ImportacaoSircFormulario formulario) {
    // Returns false at the first file that breaks a rule; true only when every name has an
    // extension equal to JSON.
    for (Arquivo arq : formulario.getArquivos()) {
      String nomeArquivo = arq.getNomeArquivo();
      // A name that TreatNull.getString reduces to empty is rejected before any dot handling.
      if (TreatNull.getString(nomeArquivo).equals(new String(""))) {
        return false;
      } else if (!nomeArquivo.contains(".") || nomeArquivo.lastIndexOf(".") == nomeArquivo.length()) {
        return false;
      } else {
        String tpSuportado = "JSON";
        // The extension is the text after the last dot, so "dados.v2.json" passes and
        // "dados.json.txt" fails; case and surrounding spaces are ignored.
        String extensao = nomeArquivo.substring(nomeArquivo.lastIndexOf(".") + 1);
        if (!extensao.trim().equalsIgnoreCase(tpSuportado.trim())) {
          return false;
        }
      }
    }
    return true;
  }

  /**
   * Verifica se a entrada do método é um json
   * 
   * @param Json String com o json
   * @return boolean
   */
  public boolean isJson(String Json) {
    // Gives false when Gson throws JsonSyntaxException and true when the text parses into a
    // ConsultaDTO; other exceptions reach the caller, where upload treats them as a failed import.
    Gson gson = new Gson();
    try {
      gson.fromJson(Json, ConsultaDTO.class);
      Class<? extends Object> jsonObjType = gson.fromJson(Json, ConsultaDTO.class).getClass();
      if (!jsonObjType.equals(java.lang.String.class)) {
        return true;
      } else {
        return false;
      }
    } catch (JsonSyntaxException ex) {
      return false;
    }
  }

  /**
   * Gera a impressão do SIRC Importação
   * 
   * @param formulario formulário de pesquisa
   * @return ImportacaoSircFormulario com o relatório do SIRC Importação
   */
  public ImportacaoSircFormulario gerarImpressao(ImportacaoSircFormulario formulario) {
    // Report building is delegated to the report controller; the resulting file is attached to the
    // form that is returned.
    Arquivo relatorio = new RelatorioImportacaoSircControlador(auxSession).gerarRelatorioImportacaoSirc(formulario);
    formulario.setRelatorio(relatorio);
    return formulario;
  }
  
  
  /**
   * Retorna uma instância de SrhSircConsultaPessoaPublicaModel a partir de outros modelos
   * 
   * @param importacaoSirc instância de importação do SIRC
   * @param pp instância da pessoa pública
   * @param registro instância do registro do DTO 
   * @return SrhSircConsultaPessoaPublicaModel
   */
  private SrhSircConsultaPessoaPublicaModel instanciarModel(SrhImportacaoSircModel importacaoSirc, SrhPessoaPublicaModel pp, RegistroDTO registro) {
  	
	  // Builds one row linking the import, an optional person and the record; optional fields are
	  // copied only when present, and blank strings count as absent.
	  SrhSircConsultaPessoaPublicaModel consulta = new SrhSircConsultaPessoaPublicaModel();
    consulta.setImportacaoSirc(importacaoSirc);
    if (pp != null) {
      consulta.setPessoaPublica(pp);
    }
    if (registro.getTipoDoc() != null) {
      // tipoDoc goes through Integer.valueOf, so non-numeric text throws NumberFormatException,
      // which during upload rolls back the whole import.
      consulta.setTpDocExportacaoSirc(TpDocExportacaoSircType.getType(Integer.valueOf(registro.getTipoDoc())));
    }
    if (StringUtils.isNotBlank(registro.getTipoBatimento())) {
      consulta.setTipoBatimento(registro.getTipoBatimento());
    }
    // The consultation date is the moment of import, not a date read from the file.
    consulta.setDataConsulta(new Date());
    // The record's toString text is stored as well, alongside the individual fields.
    consulta.setInformacoes(registro.toString());
    if (registro.getIndBatimento() != null) {
      consulta.setIndBatimento(registro.getIndBatimento());
    }
    if (StringUtils.isNotBlank(registro.getNuDoc())) {
      consulta.setNuDoc(registro.getNuDoc());
    }
    if (StringUtils.isNotBlank(registro.getDataRegistro())) {
      consulta.setDataRegistro(TreatDate.getDate(registro.getDataRegistro()));
    }
    if (StringUtils.isNotBlank(registro.getDataInsercao())) {
      consulta.setDataInsercao(TreatDate.getDate(registro.getDataInsercao()));
    }
    if (StringUtils.isNotBlank(registro.getDataObito())) {
      consulta.setDataObito(TreatDate.getDate(registro.getDataObito()));
    }
    if (registro.getTipoIdCart() != null) {
      consulta.setTipoIdCart(registro.getTipoIdCart());
    }
    if (registro.getIdCart() != null) {
      // idCart is stored in its string form.
      consulta.setIdCart(registro.getIdCart().toString());
    }
    if (StringUtils.isNotBlank(registro.getNuLivroSisobi())) {
      consulta.setNuLivroSisobi(registro.getNuLivroSisobi());
    }
    if (StringUtils.isNotBlank(registro.getNuFolhaSisobi())) {
      consulta.setNuFolhaSisobi(registro.getNuFolhaSisobi());
    }
    if (StringUtils.isNotBlank(registro.getNuTermoSisobi())) {
      consulta.setNuTermoSisobi(registro.getNuTermoSisobi());
    }
    
    return consulta;
  }
  
}
