/*
 * Exercises the jovem aprendiz controller from opening a new screen through insertion, listing,
 * loading, alteration and exclusion. Before the controller is built, one committed transaction
 * adds a SEFIP occurrence and makes sure SEFIP category 7 exists. json builds every form for
 * matrícula 1501 from the common fields and those reference ids, with the caller's fragment last.
 * The entity manager is cleared before each read-back so values come from the database, and the
 * eSocial sends for the record are checked at the end.
 */
package es.solbetra.controlador.cadastro.pessoapublica.jovemaprendiz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.solbetra.controlador.cadastro.pessoapublica.DadosPessoaPublica;
import es.solbetra.model.exportacao.sefip.SrhOcorrenciaSefipModel;

import java.sql.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

class JovemAprendizControladorTest {

	/**
	 * Modality fields. A category 103 record without them gets the eSocial tab message checked
	 * below.
	 */
	private static final String MODALIDADE = "indAprend:'CONTRATACAO_INDIRETA', tpInsc:'CNPJ', nrInsc:'12345678000195'";

	/**
	 * outros goes last, after a comma already in place, so it must not start with one.
	 */
	private static String json(DadosPessoaPublica dados, int idOcorrencia, int idCategoria, String outros) {
		return "{" + dados.comuns() + ", matricula:1501, codLocal:" + dados.codLocal + ", dataNomeacao:'2024-02-01', dataPosse:'2024-02-05', idSrhCargo:" + dados.idCargo
				+ ", idNivelSalarial:" + dados.idNivelSalarial + ", idCargaHoraria:" + dados.idCargaHoraria + ", idOcupacao:" + dados.idOcupacao + ", idOcorrenciaSefip:"
				+ idOcorrencia + ", categoriaProfissionalSiope:'NAO_ENUMERADO', previdenciaComplementar:false, idEsocialCategoriaTrabalhadorTabela1:" + idCategoria + ", " + outros + "}";
	}

	@Test
	void abreInsereListaCarregaAlteraEExcluiJovemAprendiz() {
		try (DadosPessoaPublica dados = new DadosPessoaPublica()) {
			int idCategoria = dados.categoriaEsocial("103");
			dados.conexao.beginTransaction();
			// Id of the new occurrence, passed into every form.
			int idOcorrencia = dados.id(dados.inserir(SrhOcorrenciaSefipModel.class, "codigo", "01", "nome", "Sem exposição"));
			// The screens read the SEFIP category of apprentices at its fixed id 7.
			dados.conexao.getEntityManager().createNativeQuery("INSERT INTO SRH_CATEGORIATRABSEFIP(IDCATEGORIATRABSEFIP, CODIGO, NOME) SELECT 7, 7, 'Menor aprendiz'"
					+ " WHERE NOT EXISTS (SELECT 1 FROM SRH_CATEGORIATRABSEFIP WHERE IDCATEGORIATRABSEFIP = 7)").executeUpdate();
			// Committed before the controller reads these rows.
			dados.conexao.commitTransaction();
			JovemAprendizControlador controlador = new JovemAprendizControlador(dados.dao);

			// A new screen must come with category 7 preselected.
			JovemAprendizModelView novo = controlador.novo(null);
			assertEquals(7, novo.getCodigoCatSefip());

			JovemAprendizModelView semModalidade = controlador.inserir(DadosPessoaPublica.formulario(json(dados, idOcorrencia, idCategoria, "nrFicha:'J-1'"),
					JovemAprendizModelView.class));
			assertEquals(List.of("Aba eSocial - Indic. modalidade contratação  [Cat. 103, Dt. exercício igual ou posterior a 22/01/24]"),
					DadosPessoaPublica.textos(semModalidade.getEsMensagens()));

			JovemAprendizModelView inserido = controlador.inserir(DadosPessoaPublica.formulario(json(dados, idOcorrencia, idCategoria, "nrFicha:'J-1', " + MODALIDADE),
					JovemAprendizModelView.class));
			assertEquals(List.of("Registro incluído com sucesso."), DadosPessoaPublica.textos(inserido.getEsMensagens()));

			// Detaches cached entities so listar and carregarTela read what was committed.
			dados.conexao.getEntityManager().clear();
			List<JovemAprendizModelView> lista = controlador.listar(DadosPessoaPublica.formulario("{matricula:1501}", JovemAprendizModelView.class));
			assertEquals(1, lista.size());
			// Only the id is set here; carregarTela fills the rest, which is checked field by
			// field below.
			JovemAprendizModelView tela = new JovemAprendizModelView();
			tela.setIdPessoaPublica(lista.get(0).getIdPessoaPublica());
			tela = controlador.carregarTela(tela);
			assertEquals(dados.codPessoa, tela.getCodPessoa());
			assertEquals(Date.valueOf("2024-02-05"), tela.getDataPosse());
			assertEquals(dados.idCargo, tela.getIdSrhCargo());
			assertEquals(dados.idNivelSalarial, tela.getIdNivelSalarial());
			assertEquals("J-1", tela.getNrFicha());

			// manterFormaPagamento receives the stored entity before the update is sent.
			dados.manterFormaPagamento(dados.dao.find(es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel.class, tela.getIdPessoaPublica()));
			JovemAprendizModelView alterado = controlador.atualizar(DadosPessoaPublica.formulario(json(dados, idOcorrencia, idCategoria, "idPessoaPublica:"
					+ tela.getIdPessoaPublica() + ", nrFicha:'J-2', dataTerminoContrato:'2025-02-04', " + MODALIDADE), JovemAprendizModelView.class));
			assertEquals(List.of("Registro alterado com sucesso."), DadosPessoaPublica.textos(alterado.getEsMensagens()));
			dados.conexao.getEntityManager().clear();
			tela = controlador.carregarTela(tela);
			assertEquals("J-2", tela.getNrFicha());
			assertEquals(Date.valueOf("2025-02-04"), tela.getDataTerminoContrato());

			JovemAprendizModelView excluido = controlador.excluir(tela);
			// The message texts serve as the failure message and show why the exclusion did not
			// succeed.
			assertTrue(excluido.getEsMensagens().contemSucesso(), DadosPessoaPublica.textos(excluido.getEsMensagens()).toString());
			dados.conexao.getEntityManager().clear();
			// A null filter lists every record, and none is left after the exclusion.
			assertEquals(0, controlador.listar(null).size());
			assertEquals(List.of("TRABALHADOR_COM_VINCULO_JOVEM_APRENDIZ", "TRABALHADOR_COM_VINCULO_JOVEM_APRENDIZ", "TRABALHADOR_COM_VINCULO_JOVEM_APRENDIZ exclusão"),
					dados.enviosEsocial(tela.getIdPessoaPublica()));
		}
	}
}
