/*
 * Builds a CSV report, separated by semicolons, of the records imported from SIRC, limited to the
 * session's entity. It filters by the chosen import when there is one, and otherwise by the
 * competence on the form. It opens a Conexao, queries the query records together with the linked
 * public person, and turns each one into a RegistroVO. It writes one line per record, with fields
 * in the same order as the header, and returns the text as an ISO-8859-1 file. If nothing is found
 * it throws an exception and produces no file.
 */
package es.solbetra.controlador.exportacao.sirc.importacao.relatorio;

import es.brucutu.model.Arquivo;
import es.brucutu.utils.TreatDate;
import es.common.business.gerenciadortarefas.InconsistenciasException;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.controlador.exportacao.sirc.importacao.ImportacaoSircFormulario;
import es.solbetra.controlador.exportacao.sirc.importacao.vo.RegistroVO;
import es.solbetra.model.exportacao.sirc.SrhSircConsultaPessoaPublicaModel;

import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.List;

/**
 * Relatório (CSV separado por ponto e vírgula) dos registros importados do SIRC: da importação
 * escolhida ou, sem ela, das importações da competência informada na tela, na entidade da sessão.
 */
public class RelatorioImportacaoSircControlador {

	/**
	 * Every line, the header included, ends with CR LF.
	 */
	private static final String FIM_LINHA = "\r\n";

	private AuxSessionModel auxSession;

	public RelatorioImportacaoSircControlador(AuxSessionModel auxSessionModel) {
		this.auxSession = auxSessionModel;
	}

	public Arquivo gerarRelatorioImportacaoSirc(ImportacaoSircFormulario importacaoSircFormulario) {
		// The connection is closed when the block ends, whether the method returns or throws.
		try (Conexao conexao = new Conexao(auxSession)) {
			ConsultaComParametros consulta = new ConsultaComParametros(SrhSircConsultaPessoaPublicaModel.class);
			consulta.concatenar(" SELECT consulta FROM SrhSircConsultaPessoaPublicaModel consulta ");
			consulta.concatenar(" JOIN consulta.importacaoSirc importacao ");
			consulta.concatenar(" JOIN importacao.competencia competencia ");
			// The fetch join loads the linked public person in the same query. It is a LEFT join,
			// so records with no person found still appear.
			consulta.concatenar(" LEFT JOIN FETCH consulta.pessoaPublica pessoaPublica ");
			// The entity filter is always applied, so records from other entities never appear in
			// the report.
			consulta.concatenar(" WHERE competencia.entidade.codEntidade = :codEntidade ");
			consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
			// The import id wins when it is set. Only without it are year and month used, and they
			// are read from the form's competence.
			if (importacaoSircFormulario.getIdImportacaoSirc() != null) {
				consulta.concatenar(" AND importacao.idImportacaoSirc = :idImportacaoSirc ");
				consulta.adicionarParametro("idImportacaoSirc", importacaoSircFormulario.getIdImportacaoSirc());
			} else {
				consulta.concatenar(" AND competencia.nrAnoCompetencia = :ano AND competencia.nrMesCompetencia = :mes ");
				consulta.adicionarParametro("ano", importacaoSircFormulario.getCompetencia().getAno());
				consulta.adicionarParametro("mes", importacaoSircFormulario.getCompetencia().getMes());
			}
			// Sorting by id keeps the rows in the order they were recorded, so two runs on the
			// same data give the same file.
			consulta.concatenar(" ORDER BY consulta.idSircConsultaPessoaPublica ");
			List<SrhSircConsultaPessoaPublicaModel> consultas = conexao.buscar(consulta);
			// An empty result raises InconsistenciasException instead of returning a file with
			// only the header.
			if (consultas.isEmpty()) {
				throw new InconsistenciasException("Não há registros importados do SIRC para o relatório.");
			}

			StringBuilder conteudo = new StringBuilder();
			// The header has fourteen columns. The appends in the loop must follow exactly this
			// order, or values will land under the wrong headings.
			conteudo.append("MATRICULA;NOME;CPF;TIPO DOCUMENTO;DOCUMENTO;TIPO BATIMENTO;INDICADOR BATIMENTO;DATA OBITO;DATA REGISTRO;CARTORIO;LIVRO;FOLHA;TERMO;SITUACAO")
					.append(FIM_LINHA);
			for (SrhSircConsultaPessoaPublicaModel registro : consultas) {
				RegistroVO vo = new RegistroVO(registro);
				conteudo.append(campo(vo.getMatricula())).append(';');
				conteudo.append(campo(vo.getNome())).append(';');
				conteudo.append(campo(vo.getCpf())).append(';');
				conteudo.append(campo(vo.getTipoDocumento())).append(';');
				conteudo.append(campo(vo.getNuDoc())).append(';');
				conteudo.append(campo(vo.getTipoBatimento())).append(';');
				conteudo.append(campo(vo.getIndBatimento())).append(';');
				conteudo.append(campo(vo.getDataObito())).append(';');
				conteudo.append(campo(vo.getDataRegistro())).append(';');
				conteudo.append(campo(vo.getIdCart())).append(';');
				conteudo.append(campo(vo.getNuLivroSisobi())).append(';');
				conteudo.append(campo(vo.getNuFolhaSisobi())).append(';');
				conteudo.append(campo(vo.getNuTermoSisobi())).append(';');
				// The last column ends the line with CR LF instead of a semicolon.
				conteudo.append(campo(vo.getSituacao())).append(FIM_LINHA);
			}
			// The file name carries the date the report was generated, in yyyyMMdd form.
			// Characters that ISO-8859-1 cannot represent are replaced by String.getBytes.
			return new Arquivo("Relatorio_Importacao_SIRC_" + TreatDate.formatar(new Date(), "yyyyMMdd") + ".csv", conteudo.toString().getBytes(StandardCharsets.ISO_8859_1));
		}
	}

	/**
	 * Keeps each value inside its own column and its own line. Null becomes an empty field, a
	 * semicolon becomes a comma, and CR or LF become spaces. For example, "a;b" is written as
	 * "a,b".
	 */
	private static String campo(Object valor) {
		return valor == null ? "" : valor.toString().replace(';', ',').replace('\n', ' ').replace('\r', ' ');
	}
}
